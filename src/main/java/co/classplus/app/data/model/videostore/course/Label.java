package co.classplus.app.data.model.videostore.course;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A small label on a course or class card: its text and colours, an optional icon, and for a
 * time label the lead text and the start and end times (epoch milliseconds).
 */
public class Label implements Serializable {

    @Expose @SerializedName("text") private String text;
    @Expose @SerializedName("color") private String color;
    @Expose @SerializedName("bgColor") private String bgColor;
    @Expose @SerializedName("iconUrl") private String iconUrl;
    /**
     * "txt" is a separate key from "text"; the time label's lead text comes in it.
     */
    @Expose @SerializedName("txt") private String txt;
    /**
     * Boxed, so both times are null when the label carries none. Unbox them only after a null
     * check.
     */
    @Expose @SerializedName("epoch1") private Long epoch1;
    @Expose @SerializedName("epoch2") private Long epoch2;

    public String getText() { return text; }
    public String getColor() { return color; }
    public String getBgColor() { return bgColor; }
    public String getIconUrl() { return iconUrl; }
    public String getTxt() { return txt; }
    public Long getEpoch1() { return epoch1; }
    public Long getEpoch2() { return epoch2; }
}
