/*
 * Holds a text carousel's content as Gson parses it: strings for title, heading and description, a
 * CTAModel view-all link, and the card list as shared CardResponseModel entries. It has getters
 * only, and each field is null when its key is missing, including the list.
 */
package co.classplus.app.data.model.dynamiccards.CarouselCardsWithText;

import co.classplus.app.data.model.dynamiccards.CTAModel;
import co.classplus.app.data.model.dynamiccards.CardResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A text carousel: title, view-all link, heading, description and its cards. */
public class CarouselCardsWithTextModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("description") private String description;
    @Expose @SerializedName("cards") private ArrayList<CardResponseModel> cards;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public String getHeading() { return heading; }
    public String getDescription() { return description; }
    public ArrayList<CardResponseModel> getCards() { return cards; }
}
