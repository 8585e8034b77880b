/*
 * Holds a stat's footer as Gson parses it. The headings and colours are numbered pairs, and each
 * field is null when its key is absent.
 */
package co.classplus.app.data.model.dynamiccards;


import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A stat's footer: two headings with their colours and an icon. */
public class StatsCardFooterModel {

    @Expose @SerializedName("heading1") private String heading1;
    @Expose @SerializedName("headingColor1") private String headingColor1;
    @Expose @SerializedName("heading2") private String heading2;
    @Expose @SerializedName("headingColor2") private String headingColor2;
    /**
     * The single icon address serves the whole footer; nothing here ties it to either heading.
     */
    @Expose @SerializedName("iconUrl") private String iconUrl;

    public String getHeading1() { return heading1; }
    public String getHeadingColor1() { return headingColor1; }
    public String getHeading2() { return heading2; }
    public String getHeadingColor2() { return headingColor2; }
    public String getIconUrl() { return iconUrl; }
}
