/*
 * Holds a general-purpose card as Gson reads it, with fields broad enough that one model serves
 * many card layouts. It carries text with colours, a background colour and image, a main image, a
 * single action, two view-all actions and a CardResponseModel list. contentType is a free string
 * naming what the cards carry, and nothing here checks it. Every field is optional in practice,
 * since any key the server leaves out stays null.
 */
package co.classplus.app.data.model.dynamiccards.revampModels;

import co.classplus.app.data.model.dynamiccards.CTAModel;
import co.classplus.app.data.model.dynamiccards.CardResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A common card: title, view-all links, heading, description, colours, images, action, content kind and its cards. */
public class DynamicCardCommonDataModel {

    @Expose @SerializedName("title") private String title;
    /**
     * Two view-all actions come from separate keys, viewAll and viewAllBottom, so a card may set
     * either, both or neither.
     */
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("viewAllBottom") private CTAModel viewAllBottom;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("headingColor") private String headingColor;
    @Expose @SerializedName("description") private String description;
    @Expose @SerializedName("descriptionColor") private String descriptionColor;
    @Expose @SerializedName("bgColor") private String bgColor;
    @Expose @SerializedName("bgImage") private String bgImage;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    /**
     * A colour string kept apart from headingColor, descriptionColor and bgColor.
     */
    @Expose @SerializedName("color") private String color;
    @Expose @SerializedName("cta") private CTAModel cta;
    @Expose @SerializedName("contentType") private String contentType;
    @Expose @SerializedName("cards") private ArrayList<CardResponseModel> cards;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public CTAModel getViewAllBottom() { return viewAllBottom; }
    public String getHeading() { return heading; }
    public String getHeadingColor() { return headingColor; }
    public String getDescription() { return description; }
    public String getDescriptionColor() { return descriptionColor; }
    public String getBgColor() { return bgColor; }
    public String getBgImage() { return bgImage; }
    public String getImageUrl() { return imageUrl; }
    public String getColor() { return color; }
    public CTAModel getCta() { return cta; }
    public String getContentType() { return contentType; }
    public ArrayList<CardResponseModel> getCards() { return cards; }
}
