/*
 * Maps one redemption: the student as a UsersModel, the discounted amount, the redemption time as
 * a raw string, and a CourseAttributesModel for each course bought.
 */
package co.classplus.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/** One settled redemption of a coupon: who, when, on which courses, for how much. */
public class CouponRedemptionModel {

    @SerializedName("id")
    private String id;
    @SerializedName("user")
    private UsersModel user;
    /**
     * The Java name differs from the JSON key "discountedAmount". Boxed Float, so null when the
     * key is absent.
     */
    @SerializedName("discountedAmount")
    private Float amount;
    /**
     * Filled from "redeemedAt" and left unparsed.
     */
    @SerializedName("redeemedAt")
    private String dateTime;
    @SerializedName("courses")
    private ArrayList<CourseAttributesModel> courses;

    public String getId() {
        return id;
    }

    public UsersModel getUser() {
        return user;
    }

    public Float getAmount() {
        return amount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public ArrayList<CourseAttributesModel> getCourses() {
        return courses;
    }
}
