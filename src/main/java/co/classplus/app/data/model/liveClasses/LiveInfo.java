package co.classplus.app.data.model.liveClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One tile of a live class's details sheet: an icon, a title and its text; Gson fills it. */
public class LiveInfo {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("text") private String text;
    /**
     * The icon arrives as a plain string. Nothing here checks or loads it.
     */
    @Expose @SerializedName("icon") private String icon;

    public String getTitle() { return title; }
    public String getText() { return text; }
    public String getIcon() { return icon; }
}
