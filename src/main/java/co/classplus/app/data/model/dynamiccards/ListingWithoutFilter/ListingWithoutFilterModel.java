/*
 * A read-only Gson model of the listing card: a title, a view-all link and rows of
 * ListingWithoutFilterItemModel.
 */
package co.classplus.app.data.model.dynamiccards.ListingWithoutFilter;

import co.classplus.app.data.model.dynamiccards.CTAModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A listing card: title, view-all link and its items. */
public class ListingWithoutFilterModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    /**
     * The list is null, not empty, when the server sends no "items" key, so callers must check it
     * before iterating.
     */
    @Expose @SerializedName("items") private ArrayList<ListingWithoutFilterItemModel> items;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public ArrayList<ListingWithoutFilterItemModel> getItems() { return items; }
}
