/*
 * Holds the your-schedule card as Gson reads it: a title and heading over a list of
 * YourScheduleCardsDataModel entries from the cards key. The list stays null when that key is
 * absent.
 */
package co.classplus.app.data.model.dynamiccards.revampModels;


import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The your-schedule card: title, heading and its day tabs. */
public class DynamicMyScheduleCardDataModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("cards") private ArrayList<YourScheduleCardsDataModel> cards;

    public String getTitle() { return title; }
    public String getHeading() { return heading; }
    public ArrayList<YourScheduleCardsDataModel> getCards() { return cards; }
}
