/*
 * Holds the events carousel as Gson parses it. Each event is a shared CardResponseModel, so event
 * dates and times arrive as that model's raw strings. There are getters only, and missing keys
 * leave null fields.
 */
package co.classplus.app.data.model.dynamiccards.CarouselEvents;

import co.classplus.app.data.model.dynamiccards.CTAModel;
import co.classplus.app.data.model.dynamiccards.CardResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The events carousel: title, view-all link and its events. */
public class CarouselEventsModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("cards") private ArrayList<CardResponseModel> cards;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public ArrayList<CardResponseModel> getCards() { return cards; }
}
