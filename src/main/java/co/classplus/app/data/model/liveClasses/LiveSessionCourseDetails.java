/*
 * Maps a course offer nested three levels deep: the envelope's "data" holds a Data object, whose
 * "course" is the Course. Course points to small static holders for its display details, two
 * icon-and-text lines and metadata carrying a coupon badge. Every field is @Expose-annotated and
 * has only a getter, so Gson fills these objects and code only reads them afterwards.
 */
package co.classplus.app.data.model.liveClasses;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. The course a live session's trial card offers. */
public class LiveSessionCourseDetails extends BaseResponseModel {
    @Expose @SerializedName("data") private Data data;

    public Data getData() { return data; }

    public static class Data {
        @Expose @SerializedName("course") private Course course;

        public Course getCourse() { return course; }
    }

    public static class Course {
        /**
         * A primitive int, so a missing id reads as 0.
         */
        @Expose @SerializedName("id") private int id;
        /**
         * Gson sets this from a JSON boolean, and it stays false when the key is missing.
         */
        @Expose @SerializedName("isTrial") private boolean isTrial;
        @Expose @SerializedName("details") private Details details;
        @Expose @SerializedName("durationText") private InfoText durationText;
        @Expose @SerializedName("resourseDataText") private InfoText resourseDataText;
        @Expose @SerializedName("metaData") private MetaData metaData;

        public int getId() { return id; }
        public boolean isTrial() { return isTrial; }
        public Details getDetails() { return details; }
        public InfoText getDurationText() { return durationText; }
        public InfoText getResourseDataText() { return resourseDataText; }
        public MetaData getMetaData() { return metaData; }
    }

    public static class Details {
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("description") private String description;
        @Expose @SerializedName("imageUrl") private String imageUrl;

        public String getName() { return name; }
        public String getDescription() { return description; }
        public String getImageUrl() { return imageUrl; }
    }

    /**
     * Used for both durationText and resourseDataText, each an icon URL with a heading and a
     * subheading.
     */
    public static class InfoText {
        @Expose @SerializedName("iconUrl") private String iconUrl;
        @Expose @SerializedName("heading") private String heading;
        @Expose @SerializedName("subHeading") private String subHeading;

        public String getIconUrl() { return iconUrl; }
        public String getHeading() { return heading; }
        public String getSubHeading() { return subHeading; }
    }

    public static class MetaData {
        /**
         * Null when the course carries no coupon, so check it before reading the badge's icon or
         * text.
         */
        @Expose @SerializedName("couponEmblem") private CouponEmblem couponEmblem;

        public CouponEmblem getCouponEmblem() { return couponEmblem; }
    }

    public static class CouponEmblem {
        @Expose @SerializedName("iconUrl") private String iconUrl;
        @Expose @SerializedName("text") private String text;

        public String getIconUrl() { return iconUrl; }
        public String getText() { return text; }
    }
}
