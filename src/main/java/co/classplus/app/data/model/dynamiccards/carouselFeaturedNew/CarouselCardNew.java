/*
 * Groups the carousel's title and view-all action with its item list, which Gson reads from the
 * title, viewAll and content keys. The list getter hands back the held list itself, so changes
 * made through it show in this model.
 */
package co.classplus.app.data.model.dynamiccards.carouselFeaturedNew;

import co.classplus.app.data.model.dynamiccards.CTAModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The new-style carousel: title, view-all link and its items. */
public class CarouselCardNew {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("content") private ArrayList<CarouselCardItemNew> content;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public ArrayList<CarouselCardItemNew> getContent() { return content; }
}
