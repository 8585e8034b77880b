/*
 * Holds the purchase course card as Gson reads it. A header carries the title, view-all action,
 * heading and description with their colours, and a background image, followed by the course
 * entries as a CardResponseModel list. It has no setters, but the list getter returns the held
 * list, so edits made through that list change this model.
 */
package co.classplus.app.data.model.dynamiccards.purchaseCourse;

import co.classplus.app.data.model.dynamiccards.CTAModel;
import co.classplus.app.data.model.dynamiccards.CardResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The purchase course card: title, view-all link, heading, description, colours, background and its course cards. */
public class PurchaseCourseDataModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("headingColor") private String headingColor;
    @Expose @SerializedName("description") private String description;
    @Expose @SerializedName("descriptionColor") private String descriptionColor;
    /**
     * A string from the bgImage key, used as sent; it is null when absent.
     */
    @Expose @SerializedName("bgImage") private String bgImage;
    @Expose @SerializedName("cards") private ArrayList<CardResponseModel> cards;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public String getHeading() { return heading; }
    public String getHeadingColor() { return headingColor; }
    public String getDescription() { return description; }
    public String getDescriptionColor() { return descriptionColor; }
    public String getBgImage() { return bgImage; }
    public ArrayList<CardResponseModel> getCards() { return cards; }
}
