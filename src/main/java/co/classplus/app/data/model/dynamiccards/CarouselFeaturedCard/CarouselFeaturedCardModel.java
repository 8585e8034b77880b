/*
 * Holds the featured carousel as Gson parses it: a title, a CTAModel view-all link, and an
 * "images" list whose entries are CarouselFeaturedCardContentModel rather than CardResponseModel.
 * There are getters only, and missing keys give null fields.
 */
package co.classplus.app.data.model.dynamiccards.CarouselFeaturedCard;

import co.classplus.app.data.model.dynamiccards.CTAModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The featured courses carousel: title, view-all link and its pictures. */
public class CarouselFeaturedCardModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("images") private ArrayList<co.classplus.app.data.model.dynamiccards.CarouselFeaturedCardContentModel> images;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public ArrayList<co.classplus.app.data.model.dynamiccards.CarouselFeaturedCardContentModel> getImages() { return images; }
}
