/*
 * A read-only Gson model of the tags card: a title, a view-all link and the list of
 * StaggeredTextItemModel tags.
 */
package co.classplus.app.data.model.dynamiccards.StaggeredText;

import co.classplus.app.data.model.dynamiccards.CTAModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The staggered tags card: title, view-all link and its tags. */
public class StaggeredTextModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    /**
     * The list is null, not empty, when the key is missing, so callers must check it before
     * looping over it.
     */
    @Expose @SerializedName("items") private ArrayList<StaggeredTextItemModel> items;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public ArrayList<StaggeredTextItemModel> getItems() { return items; }
}
