package co.classplus.app.data.model.videostore.course;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * One row of related courses under a course's overview: its title, the URL its courses are loaded
 * from, the courses once loaded, and the "view all" link shown when more courses than
 * limitingFactor are there.
 */
public class CourseFooterModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("url") private String url;
    @Expose @SerializedName("viewAll") private ViewAll viewAll;
    /**
     * An int, so a missing value reads as 0.
     */
    @Expose @SerializedName("limitingFactor") private int limitingFactor;
    private boolean isListLoaded;
    /**
     * Never replaced: it starts empty and the getter hands out this same list, so callers fill and
     * clear it in place.
     */
    private final ArrayList<CourseBaseModel> list = new ArrayList<>();

    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public ViewAll getViewAll() { return viewAll; }
    public int getLimitingFactor() { return limitingFactor; }
    public boolean isListLoaded() { return isListLoaded; }
    public void setListLoaded(boolean isListLoaded) { this.isListLoaded = isListLoaded; }
    public ArrayList<CourseBaseModel> getList() { return list; }

    /** The row's "view all" link: its text and where it leads. */
    public static class ViewAll {
        @Expose @SerializedName("text") private String text;
        @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

        public String getText() { return text; }
        public DeeplinkModel getDeeplink() { return deeplink; }
    }
}
