/*
 * Holds the content of the credit offer card as Gson reads it: text, a foreground image and a
 * background image, a heading icon and two emblems. It has no setters, so it stays as parsed, and
 * any key the server leaves out stays null.
 */
package co.classplus.app.data.model.dynamiccards.ezcred;

import co.classplus.app.data.model.dynamiccards.EmblemModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The credit offer card: title, heading, sub-heading, image and emblems. */
public class EzCredCardModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    /**
     * A second image kept separate from imageUrl, so the card can draw a background behind the
     * main image.
     */
    @Expose @SerializedName("bgImageUrl") private String bgImageUrl;
    @Expose @SerializedName("headingIcon") private String headingIcon;
    @Expose @SerializedName("emblem") private EmblemModel emblem;
    @Expose @SerializedName("emblem1") private EmblemModel emblem1;

    public String getTitle() { return title; }
    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public String getImageUrl() { return imageUrl; }
    public String getBgImageUrl() { return bgImageUrl; }
    public String getHeadingIcon() { return headingIcon; }
    public EmblemModel getEmblem() { return emblem; }
    public EmblemModel getEmblem1() { return emblem1; }
}
