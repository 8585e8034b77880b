/*
 * A read-only Gson model of the fixed card. It has no setters, so every value stays exactly as
 * parsed, and any key the JSON lacks leaves its field null.
 */
package co.classplus.app.data.model.dynamiccards.Fixed;

import co.classplus.app.data.model.dynamiccards.EmblemModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The fixed card: title, heading, sub-heading, emblem, colour and image. */
public class FixedModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    @Expose @SerializedName("emblem") private EmblemModel emblem;
    /**
     * The colour is kept as the text the server sent; nothing in this class checks its format or
     * converts it.
     */
    @Expose @SerializedName("bgColor") private String bgColor;
    /**
     * The image address is a plain string with no checks, and it may be null or empty.
     */
    @Expose @SerializedName("imageUrl") private String imageUrl;

    public String getTitle() { return title; }
    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public EmblemModel getEmblem() { return emblem; }
    public String getBgColor() { return bgColor; }
    public String getImageUrl() { return imageUrl; }
}
