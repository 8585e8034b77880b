/*
 * Holds a coupon as Gson-keyed fields with getters only and no setters, so an instance gets its
 * values by Gson deserialization, as the student selection screen does after adding its own keys
 * to the coupon JSON. Keys absent from the JSON leave object fields null and boolean fields false.
 */
package co.classplus.app.data.model.coupon;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * A coupon as the create and update screens fill it in: the variables of the coupon mutations.
 */
public class CouponCreateModel {

    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    @SerializedName("couponType")
    private String couponType;
    @SerializedName("discountType")
    private String discountType;
    @SerializedName("creditMode")
    private String creditMode;
    /**
     * Boxed Float, like maxAmount and minimumCartValueAllowed, so a key missing from the JSON
     * stays null; unboxing such a getter's result into a float would then throw.
     */
    @SerializedName("amount")
    private Float amount;
    @SerializedName("maxAmount")
    private Float maxAmount;
    @SerializedName("startDateTime")
    private String startDateTime;
    @SerializedName("endDateTime")
    private String endDateTime;
    @SerializedName("minimumCartValueAllowed")
    private Float minimumCartValueAllowed;
    /**
     * Boxed Integer for the same reason: a missing limit reads back as null, not 0.
     */
    @SerializedName("totalLimit")
    private Integer totalLimit;
    @SerializedName("userLimit")
    private Integer userLimit;
    /**
     * Primitive booleans: a key missing from the JSON leaves false, so these cannot tell an unset
     * value from a no.
     */
    @SerializedName("isApplicableToAllCourses")
    private boolean isApplicableToAllCourses;
    @SerializedName("isApplicableToAllStudents")
    private boolean isApplicableToAllStudents;
    @SerializedName("isVisible")
    private boolean isVisible;
    @SerializedName("isActive")
    private boolean isActive;
    /**
     * Kept as raw Gson arrays, so their elements pass through without a fixed element type.
     */
    @SerializedName("appliedFiltersCourses")
    private JsonArray appliedFiltersCourses;
    @SerializedName("appliedFiltersUsers")
    private JsonArray appliedFiltersUsers;
    /**
     * The student selection screen fills this with the ids of the checked students, as strings,
     * replacing any userIds already in the coupon JSON.
     */
    @SerializedName("userIds")
    private JsonArray userIds;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getCreditMode() {
        return creditMode;
    }

    public Float getAmount() {
        return amount;
    }

    public Float getMaxAmount() {
        return maxAmount;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public Float getMinimumCartValueAllowed() {
        return minimumCartValueAllowed;
    }

    public Integer getTotalLimit() {
        return totalLimit;
    }

    public Integer getUserLimit() {
        return userLimit;
    }

    public boolean isApplicableToAllCourses() {
        return isApplicableToAllCourses;
    }

    public boolean isApplicableToAllStudents() {
        return isApplicableToAllStudents;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isActive() {
        return isActive;
    }

    public JsonArray getAppliedFiltersCourses() {
        return appliedFiltersCourses;
    }

    public JsonArray getAppliedFiltersUsers() {
        return appliedFiltersUsers;
    }

    public JsonArray getUserIds() {
        return userIds;
    }
}
