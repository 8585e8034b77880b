package co.classplus.app.data.model.grow.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One scene of a video template: its preview and the image slots it holds; Gson fills it. */
public class Scene {

    @Expose @SerializedName("scenePreview") private String scenePreview;
    @Expose @SerializedName("sceneElements") private ArrayList<SceneElement> sceneElements;

    /**
     * There is no no-argument constructor, so Gson creates Scene without calling this one. Fields
     * missing from the JSON stay null.
     */
    public Scene(String scenePreview, ArrayList<SceneElement> sceneElements) {
        this.scenePreview = scenePreview;
        this.sceneElements = sceneElements;
    }

    public String getScenePreview() { return scenePreview; }
    public ArrayList<SceneElement> getSceneElements() { return sceneElements; }
}
