/*
 * A Gson base model for cards that list CourseListingItemModel rows. TextListModel extends it
 * without adding anything, and Gson also fills the private fields it inherits from this class.
 */
package co.classplus.app.data.model.dynamiccards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A card that lists items (the course listing and text list cards): title, view-all link and its items. */
public class ItemsCardModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    /**
     * The row type is fixed to CourseListingItemModel for every subclass. The list is null, not
     * empty, when the key is missing.
     */
    @Expose @SerializedName("items") private ArrayList<CourseListingItemModel> items;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public ArrayList<CourseListingItemModel> getItems() { return items; }
}
