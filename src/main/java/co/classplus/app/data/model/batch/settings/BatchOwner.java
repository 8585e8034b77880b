package co.classplus.app.data.model.batch.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An owner or co-owner (faculty) of a batch; Gson fills it. */
public class BatchOwner implements java.io.Serializable {

    /**
     * Serializable without a serialVersionUID, so the field set decides the derived id. Changing
     * the fields breaks reading earlier serialized copies.
     */
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("imageUrl") private String imageUrl;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getImageUrl() { return imageUrl; }
}
