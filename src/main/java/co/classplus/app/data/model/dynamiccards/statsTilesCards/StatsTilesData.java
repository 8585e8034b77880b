/*
 * Gson fills this holder of one stats tiles card: the tiles sit in statsTilesItem as
 * StatsTilesItem objects, and the view-all action is a CTAModel. Every getter returns the parsed
 * value, and null where a key was missing.
 */
package co.classplus.app.data.model.dynamiccards.statsTilesCards;

import co.classplus.app.data.model.dynamiccards.CTAModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The stats tiles card: title, view-all link, heading, colours and its tiles. */
public class StatsTilesData {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("headingColor") private String headingColor;
    @Expose @SerializedName("bgColor") private String bgColor;
    /**
     * Null when the key is absent and empty for an empty JSON array, so check both before showing
     * tiles.
     */
    @Expose @SerializedName("statsTilesItem") private ArrayList<StatsTilesItem> statsTilesItem;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public String getHeading() { return heading; }
    public String getHeadingColor() { return headingColor; }
    public String getBgColor() { return bgColor; }
    public ArrayList<StatsTilesItem> getStatsTilesItem() { return statsTilesItem; }
}
