package co.classplus.app.data.model.grow.videos;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An image slot of a scene: the template variable it fills, the expected size, and the picked
 * image with the scene and slot positions it came from; Gson fills the server fields.
 */
public class SceneElement {

    @Expose @SerializedName("variableName") private String variableName;
    /**
     * Boxed, so height and width are null when the server omits a size.
     */
    @Expose @SerializedName("height") private Integer height;
    @Expose @SerializedName("width") private Integer width;
    /**
     * Transient, so Gson skips the picked image in both directions and it never reaches the
     * server.
     */
    private transient Uri uri;
    /**
     * Positions of the scene in the outer list and of the slot within it. They let a picked image
     * be traced back to its slot; both are 0 until set.
     */
    private int parentAdapterPosition;
    private int childAdapterPosition;

    public SceneElement(String variableName, Integer height, Integer width) {
        this.variableName = variableName;
        this.height = height;
        this.width = width;
    }

    public String getVariableName() { return variableName; }
    public Integer getHeight() { return height; }
    public Integer getWidth() { return width; }
    public Uri getUri() { return uri; }
    public void setUri(Uri uri) { this.uri = uri; }
    public int getParentAdapterPosition() { return parentAdapterPosition; }
    public void setParentAdapterPosition(int parentAdapterPosition) { this.parentAdapterPosition = parentAdapterPosition; }
    public int getChildAdapterPosition() { return childAdapterPosition; }
    public void setChildAdapterPosition(int childAdapterPosition) { this.childAdapterPosition = childAdapterPosition; }
}
