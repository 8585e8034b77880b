/*
 * Holds the continue-learning card as Gson parses it: a title, a CTAModel view-all link and a
 * "contents" list of ContentResponseModel entries. There are getters only. A missing list reads as
 * null, while an empty one reads as an empty list.
 */
package co.classplus.app.data.model.dynamiccards.Continue;

import co.classplus.app.data.model.dynamiccards.CTAModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The continue-learning card: its title, view-all link and the contents in progress. */
public class ContinueLearningModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("contents") private ArrayList<co.classplus.app.data.model.dynamiccards.ContentResponseModel> contents;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public ArrayList<co.classplus.app.data.model.dynamiccards.ContentResponseModel> getContents() { return contents; }
}
