/*
 * Maps a course a coupon covers, including the UsersModel of whoever created it and an image URL.
 */
package co.classplus.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

/** A course a coupon applies to, with its price and discount. */
public class CoursesModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("createdBy")
    private UsersModel createdBy;
    /**
     * price and discount are primitive floats, so Gson leaves them at 0 when the keys are missing.
     * A 0 therefore cannot be told apart from an absent value.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("discount")
    private float discount;
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public UsersModel getCreatedBy() {
        return createdBy;
    }

    public float getPrice() {
        return price;
    }

    public float getDiscount() {
        return discount;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
