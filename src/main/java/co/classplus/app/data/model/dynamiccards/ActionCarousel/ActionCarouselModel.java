/*
 * Holds the content of an action carousel as Gson parses it. The cards are a list of the shared
 * CardResponseModel and the view-all link is a CTAModel. There are only getters, so every value
 * comes from deserialization alone.
 */
package co.classplus.app.data.model.dynamiccards.ActionCarousel;

import co.classplus.app.data.model.dynamiccards.CTAModel;
import co.classplus.app.data.model.dynamiccards.CardResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The action carousel: title, view-all link, heading, background image and its action cards. */
public class ActionCarouselModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("headingColor") private String headingColor;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    /**
     * Null when the key is missing and empty when the server sends an empty array, so callers must
     * handle both cases before looping.
     */
    @Expose @SerializedName("cards") private ArrayList<CardResponseModel> cards;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public String getHeading() { return heading; }
    public String getHeadingColor() { return headingColor; }
    public String getImageUrl() { return imageUrl; }
    public ArrayList<CardResponseModel> getCards() { return cards; }
}
