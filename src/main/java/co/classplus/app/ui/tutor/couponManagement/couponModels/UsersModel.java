/*
 * Maps a person as the coupon responses send one: id, name, mobile number and image URL, all
 * strings that are null when absent. It stands for students in the coupon models and for a
 * course's creator in CoursesModel.
 */
package co.classplus.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

/** A student who may use or used a coupon. */
public class UsersModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
