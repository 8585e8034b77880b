package co.classplus.app.data.model.wellenia.TextList;

import co.classplus.app.data.model.wellenia.CTAModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The text list card: title, view-all link and its rows. */
public class TextListModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("items") private ArrayList<co.classplus.app.data.model.wellenia.CourseListingItemModel> items;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public ArrayList<co.classplus.app.data.model.wellenia.CourseListingItemModel> getItems() { return items; }
}
