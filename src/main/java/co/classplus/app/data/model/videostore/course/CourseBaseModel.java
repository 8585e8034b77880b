package co.classplus.app.data.model.videostore.course;

import com.google.gson.annotations.SerializedName;

/** One course of the store's course list; Gson fills it. */
public class CourseBaseModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("description")
    private String courseDescription;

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

    public int isNew() {
        return isNew;
    }

    public int getFreeResources() {
        return freeResources;
    }

    public int isPurchased() {
        return isPurchased;
    }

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
