/*
 * Maps one upcoming live class card from JSON: top-level values, the card and course list, a
 * background, five emblems of two kinds and two permission blocks, each with a plain getter and no
 * setters. Every field is boxed or an object, so any key the server leaves out reads as null
 * rather than 0. Each getter's result must therefore be checked before use or unboxing.
 */
package co.classplus.app.data.model.videostore.overview.live;

import co.classplus.app.data.model.liveClasses.courseList.LiveCourseModel;
import co.classplus.app.data.model.dynamiccards.CTAModel;
import co.classplus.app.data.model.dynamiccards.EmblemModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One upcoming live class as the server lists it; Gson fills it: its title, the course it is in,
 * the start (epoch milliseconds, as text), whether it is a trial class, its card (action and
 * faculty text), the courses it belongs to, the trial card's background, its emblems (the time's
 * icon, the assignee line), whether the user is its assignee and whether the user may edit it.
 */
public class UpcomingLiveModel {

    @Expose @SerializedName("id") private Integer id;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("courseText") private String courseText;
    /**
     * A Long, not a long: null when absent, so it needs a check before being unboxed for time
     * arithmetic.
     */
    @Expose @SerializedName("scheduleTime") private Long scheduleTime;
    @Expose @SerializedName("isTrial") private Integer isTrial;
    @Expose @SerializedName("liveCard") private LiveCard liveCard;
    /**
     * The JSON key is courseList; the Java name is liveCourseListModel.
     */
    @Expose @SerializedName("courseList") private ArrayList<LiveCourseModel> liveCourseListModel;
    /**
     * The JSON key is bgImage; the Java name is bgImageModel.
     */
    @Expose @SerializedName("bgImage") private BgImageModel bgImageModel;
    /**
     * emblem1 to emblem3 are EmblemModel, while emblem and emblem4 are the nested IconEmblem,
     * which adds an iconUrl; the two kinds cannot stand in for each other.
     */
    @Expose @SerializedName("emblem1") private EmblemModel emblem1;
    @Expose @SerializedName("emblem2") private EmblemModel emblem2;
    @Expose @SerializedName("emblem3") private EmblemModel emblem3;
    @Expose @SerializedName("emblem") private IconEmblem emblem;
    @Expose @SerializedName("emblem4") private IconEmblem emblem4;
    @Expose @SerializedName("isAssignee") private Integer isAssignee;
    /**
     * upcomingDotMenu and metadata share the EditPermission shape; the class reads both and leaves
     * the choice between them to its callers.
     */
    @Expose @SerializedName("upcomingDotMenu") private EditPermission upcomingDotMenu;
    @Expose @SerializedName("metadata") private EditPermission metadata;

    public Integer getId() { return id; }
    public String getTitle() { return title; }
    public String getCourseText() { return courseText; }
    public Long getScheduleTime() { return scheduleTime; }
    public Integer getIsTrial() { return isTrial; }
    public LiveCard getLiveCard() { return liveCard; }
    public ArrayList<LiveCourseModel> getLiveCourseListModel() { return liveCourseListModel; }
    public BgImageModel getBgImageModel() { return bgImageModel; }
    public EmblemModel getEmblem1() { return emblem1; }
    public EmblemModel getEmblem2() { return emblem2; }
    public EmblemModel getEmblem3() { return emblem3; }
    public IconEmblem getEmblem() { return emblem; }
    public IconEmblem getEmblem4() { return emblem4; }
    public Integer getIsAssignee() { return isAssignee; }
    public EditPermission getUpcomingDotMenu() { return upcomingDotMenu; }
    public EditPermission getMetadata() { return metadata; }

    /** The class's card: its action (go live, join) and the faculty line. */
    public static class LiveCard {
        @Expose @SerializedName("cta") private CTAModel cta;
        @Expose @SerializedName("text2") private String text2;
        /**
         * An Integer flag, null when absent, read alongside cta and text2; nothing in this class
         * acts on it.
         */
        @Expose @SerializedName("isAgora") private Integer isAgora;

        public Integer getIsAgora() { return isAgora; }
        public CTAModel getCta() { return cta; }
        public String getText2() { return text2; }
    }

    /** The trial card's background image and shadow colour. */
    public static class BgImageModel {
        /**
         * Both are strings kept as sent; nothing here parses the colour or checks the URL.
         */
        @Expose @SerializedName("imgUrl") private String imgUrl;
        @Expose @SerializedName("bgColor") private String bgColor;

        public String getImgUrl() { return imgUrl; }
        public String getBgColor() { return bgColor; }
    }

    /** A label with an icon: the time's clock, the assignee's name. */
    public static class IconEmblem {
        @Expose @SerializedName("text") private String text;
        @Expose @SerializedName("color") private String color;
        /**
         * Null when absent, as are text and color.
         */
        @Expose @SerializedName("iconUrl") private String iconUrl;

        public String getText() { return text; }
        public String getColor() { return color; }
        public String getIconUrl() { return iconUrl; }
    }

    /** Whether the user may edit the class (1). */
    public static class EditPermission {
        /**
         * Three separate Integer flags, each null when absent; the class never derives one from
         * another, so canDuplicate and canDelete need their own checks apart from canEdit.
         */
        @Expose @SerializedName("canEdit") private Integer canEdit;
        @Expose @SerializedName("canDuplicate") private Integer canDuplicate;
        @Expose @SerializedName("canDelete") private Integer canDelete;

        public Integer getCanEdit() { return canEdit; }
        public Integer getCanDuplicate() { return canDuplicate; }
        public Integer getCanDelete() { return canDelete; }
    }
}
