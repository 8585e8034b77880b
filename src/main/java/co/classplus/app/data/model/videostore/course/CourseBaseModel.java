/*
 * Holds one course card's data as Gson reads it, with a getter for each field and a nested
 * CourseTag for the corner label. Plain int and float fields read as 0 when their key is missing.
 * The Integer ones (isReselling, isGlobal, isLifetime, unpaidInstallment) read as null instead, so
 * the two kinds need different checks. isPurchased alone has a non-zero default.
 */
package co.classplus.app.data.model.videostore.course;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.dynamiccards.EmblemModel;

/** One course of the store's course list; Gson fills it. */
public class CourseBaseModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * The JSON key is description; the Java name is courseDescription.
     */
    @SerializedName("description")
    private String courseDescription;

    /**
     * price and discount are floats, while totalPayableAmount is a long; no method here converts
     * one into the other.
     */
    @SerializedName("price")
    private float price;

    @SerializedName("discount")
    private float discount;

    @SerializedName("faded")
    private int faded;

    @SerializedName("isNew")
    private int isNew;

    @SerializedName("freeResources")
    private int freeResources;

    /**
     * Stays -1 when the server sends no isPurchased, because Gson leaves the field untouched, so a
     * caller can tell a missing key from a sent 0.
     */
    @SerializedName("isPurchased")
    private int isPurchased = -1;

    @SerializedName("isReselling")
    private Integer isReselling;

    @SerializedName("isGlobal")
    private Integer isGlobal;

    @SerializedName("isLifetime")
    private Integer isLifetime;

    @SerializedName("expiresAt")
    private String expiresAt;

    /**
     * Null when the server sends no tag.
     */
    @SerializedName("tag")
    private CourseTag tag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public float getPrice() {
        return price;
    }

    public float getDiscount() {
        return discount;
    }

    public int getFaded() {
        return faded;
    }

    /**
     * Returns the int flag itself, not a boolean, despite the "is" prefix; the same holds for
     * isPurchased and isOwn.
     */
    public int isNew() {
        return isNew;
    }

    public int getFreeResources() {
        return freeResources;
    }

    public int isPurchased() {
        return isPurchased;
    }

    /**
     * Null when the server sends no isReselling; unboxing it then throws NullPointerException.
     */
    public Integer isReselling() {
        return isReselling;
    }

    public Integer isGlobal() {
        return isGlobal;
    }

    public Integer isLifetime() {
        return isLifetime;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public CourseTag getTag() {
        return tag;
    }

    /** AppConstants.YesNoFlag: YES when an instalment of the bought course is due. */
    @SerializedName("unpaidInstallment")
    private Integer unpaidInstallment;

    /**
     * Null, not empty, when courseTags is absent.
     */
    @SerializedName("courseTags")
    private ArrayList<EmblemModel> courseTags;

    /** The coupon offer shown on the course's card. */
    @SerializedName("couponTagEmblem")
    private EmblemModel couponTagEmblem;

    /** 0 when the course belongs to another organisation (imported or not). */
    @SerializedName("isOwn")
    private int isOwn;

    /** The price to pay, in the currency's smallest unit (paise). */
    @SerializedName("totalPayableAmount")
    private long totalPayableAmount;

    /**
     * An absent isOwn key also reads as 0, which looks the same as a course of another
     * organisation.
     */
    public int isOwn() {
        return isOwn;
    }

    public long getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public Integer getUnpaidInstallment() {
        return unpaidInstallment;
    }

    public ArrayList<EmblemModel> getCourseTags() {
        return courseTags;
    }

    public EmblemModel getCouponTagEmblem() {
        return couponTagEmblem;
    }

    /** The label shown on a course's corner, in its colours. */
    public static class CourseTag {

        @SerializedName("text")
        private String text;

        @SerializedName("color")
        private String color;

        @SerializedName("bgColor")
        private String bgColor;

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }

        public String getBgColor() {
            return bgColor;
        }
    }
}
