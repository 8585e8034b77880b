/*
 * Holds a content carousel as Gson parses it, with its pictures as CardImageResponse entries.
 * There are getters only, and every field is null when its key is absent.
 */
package co.classplus.app.data.model.dynamiccards.ContentCarousel;

import co.classplus.app.data.model.dynamiccards.CTAModel;
import co.classplus.app.data.model.dynamiccards.CardImageResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A banner or content carousel: its title, view-all link, pictures and whether it scrolls by itself (1). */
public class ContentCarouselModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("images") private ArrayList<CardImageResponse> images;
    /**
     * Boxed, so a missing key reads as null rather than 0. Compare it without unboxing, for
     * example with equals, to avoid NullPointerException.
     */
    @Expose @SerializedName("autoScroll") private Integer autoScroll;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public ArrayList<CardImageResponse> getImages() { return images; }
    public Integer getAutoScroll() { return autoScroll; }
}
