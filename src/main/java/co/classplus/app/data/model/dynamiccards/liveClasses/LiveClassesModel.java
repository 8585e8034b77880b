/*
 * Holds the live-classes card as Gson reads it: a title, a view-all action and a list of
 * LiveClassResponse entries from the contents key. The list getter returns the held list, not a
 * copy.
 */
package co.classplus.app.data.model.dynamiccards.liveClasses;

import co.classplus.app.data.model.dynamiccards.CTAModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The live-classes card: its title, view-all link and the classes. */
public class LiveClassesModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("contents") private ArrayList<co.classplus.app.data.model.dynamiccards.LiveClassResponse> contents;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public ArrayList<co.classplus.app.data.model.dynamiccards.LiveClassResponse> getContents() { return contents; }
}
