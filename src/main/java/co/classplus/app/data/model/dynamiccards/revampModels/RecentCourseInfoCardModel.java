/*
 * Gson fills this read-only holder by the @SerializedName keys, and it has no logic of its own.
 * Each getter returns exactly what parsing left, which is null for any missing key.
 */
package co.classplus.app.data.model.dynamiccards.revampModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The course a buy-now card sells, as its checkout deeplink carries it (JSON in paramFour): the
 * course ids, name, current amount, and whether a coupon or an instalment plan applies.
 */
public class RecentCourseInfoCardModel {

    @Expose @SerializedName("courseList") private ArrayList<Integer> courseList;
    @Expose @SerializedName("courseName") private String courseName;
    /**
     * This is a boxed Double, so it is null when the key is absent, and unboxing it without a
     * check throws NullPointerException.
     */
    @Expose @SerializedName("currentAmount") private Double currentAmount;
    /**
     * This is an Integer flag, not a boolean: compare its value with a number after a null check,
     * since an absent key leaves null.
     */
    @Expose @SerializedName("isCouponApplied") private Integer isCouponApplied;
    @Expose @SerializedName("couponCode") private String couponCode;
    @Expose @SerializedName("installmentId") private Integer installmentId;

    public ArrayList<Integer> getCourseList() { return courseList; }
    public String getCourseName() { return courseName; }
    public Double getCurrentAmount() { return currentAmount; }
    public Integer getIsCouponApplied() { return isCouponApplied; }
    public String getCouponCode() { return couponCode; }
    public Integer getInstallmentId() { return installmentId; }
}
