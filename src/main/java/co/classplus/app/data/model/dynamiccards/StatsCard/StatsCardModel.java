/*
 * A read-only Gson model of the stats card, with a title, a view-all link and the stat items.
 */
package co.classplus.app.data.model.dynamiccards.StatsCard;

import co.classplus.app.data.model.dynamiccards.CTAModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The stats card: its title, view-all link and the stat items. */
public class StatsCardModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    /**
     * The items are read from the "cards" key, not "items" as in the other list cards. The list is
     * null when that key is missing.
     */
    @Expose @SerializedName("cards") private ArrayList<StatsCardItemModel> cards;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public ArrayList<StatsCardItemModel> getCards() { return cards; }
}
