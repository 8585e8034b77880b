package co.classplus.app.data.model.grow.videos;

import android.net.Uri;

/** An image picked for a scene slot, named by the slot's template variable. */
public class SelectedSceneImageModel {

    /**
     * Both fields are final, so a new pick needs a new object.
     */
    private final String variableName;
    private final Uri uri;

    public SelectedSceneImageModel(String variableName, Uri uri) {
        this.variableName = variableName;
        this.uri = uri;
    }

    public String getVariableName() { return variableName; }
    public Uri getUri() { return uri; }
}
