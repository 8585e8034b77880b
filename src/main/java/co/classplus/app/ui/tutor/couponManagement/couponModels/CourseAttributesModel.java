/*
 * Maps a course attached to a redemption: its id, name and price. The price is boxed, so it is
 * null when the server omits it.
 */
package co.classplus.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

/** A course a redemption was made on. */
public class CourseAttributesModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private Float price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Float getPrice() {
        return price;
    }
}
