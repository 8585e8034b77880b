/*
 * Serves as the general card model shared by many carousels. Gson maps each JSON key named in the
 * annotations onto a nullable field, so one class covers cards that use only a few of the fields.
 * Emblems come in two types: the nested Emblem for emblem1 and emblem2, and plain EmblemModel for
 * the rest. Actions come as cta, cta2, viewAll and a threeDotMenu list of CTAModel. Only viewAll
 * and isSelected have setters, so those two are the only state a caller may change after parsing.
 */
package co.classplus.app.data.model.dynamiccards;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A card the server describes: its heading, sub-heading, text, emblems, actions, footers, dates
 * and where a tap leads.
 */
public class CardResponseModel {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    @Expose @SerializedName("description") private String description;
    /**
     * emblem1 and emblem2 are declared as the nested Emblem, which adds nothing to EmblemModel, so
     * they parse the same JSON shape as the other emblems.
     */
    @Expose @SerializedName("emblem1") private Emblem emblem1;
    @Expose @SerializedName("emblem2") private Emblem emblem2;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("headingColor") private String headingColor;
    @Expose @SerializedName("descriptionColor") private String descriptionColor;
    @Expose @SerializedName("descriptionIcon") private String descriptionIcon;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    /**
     * imageUrl and image are separate keys read independently, so a card may carry either, both or
     * neither.
     */
    @Expose @SerializedName("image") private String image;
    @Expose @SerializedName("color") private String color;
    @Expose @SerializedName("text") private String text;
    @Expose @SerializedName("screen") private String screen;
    @Expose @SerializedName("cta") private CTAModel cta;
    @Expose @SerializedName("cta2") private CTAModel cta2;
    @Expose @SerializedName("emblem") private EmblemModel emblem;
    @Expose @SerializedName("emblem3") private EmblemModel emblem3;
    @Expose @SerializedName("emblem4") private EmblemModel emblem4;
    @Expose @SerializedName("emblem5") private EmblemModel emblem5;
    @Expose @SerializedName("emblem6") private EmblemModel emblem6;
    @Expose @SerializedName("emblemBgColor") private String emblemBgColor;
    /**
     * tagsArray, like threeDotMenu, is null when its key is missing and empty when the server
     * sends an empty array, so loops over either need a null check.
     */
    @Expose @SerializedName("tagsArray") private ArrayList<EmblemModel> tagsArray;
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;
    /**
     * The date and time fields stay the raw strings the server sends. Nothing here parses them, so
     * their format is whatever the payload holds.
     */
    @Expose @SerializedName("startDate") private String startDate;
    @Expose @SerializedName("endDate") private String endDate;
    @Expose @SerializedName("startTime") private String startTime;
    @Expose @SerializedName("endTime") private String endTime;
    /**
     * Three separate footer slots, each a FooterModel that stays null when its key is absent.
     */
    @Expose @SerializedName("footer") private FooterModel footer;
    @Expose @SerializedName("footer1") private FooterModel footer1;
    @Expose @SerializedName("footer2") private FooterModel footer2;
    @Expose @SerializedName("threeDotMenu") private ArrayList<CTAModel> threeDotMenu;
    @Expose @SerializedName("statusType") private String statusType;
    @Expose @SerializedName("statusText") private String statusText;
    /**
     * Boxed, so an absent key gives null. setIsSelected lets a caller mark the card after parsing.
     * Unboxing a null value into an int throws NullPointerException.
     */
    @Expose @SerializedName("isSelected") private Integer isSelected;

    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public String getDescription() { return description; }
    public Emblem getEmblem1() { return emblem1; }
    public Emblem getEmblem2() { return emblem2; }
    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public void setViewAll(CTAModel viewAll) { this.viewAll = viewAll; }
    public String getHeadingColor() { return headingColor; }
    public String getDescriptionColor() { return descriptionColor; }
    public String getDescriptionIcon() { return descriptionIcon; }
    public String getImageUrl() { return imageUrl; }
    public String getImage() { return image; }
    public String getColor() { return color; }
    public String getText() { return text; }
    public String getScreen() { return screen; }
    public CTAModel getCta() { return cta; }
    public CTAModel getCta2() { return cta2; }
    public EmblemModel getEmblem() { return emblem; }
    public EmblemModel getEmblem3() { return emblem3; }
    public EmblemModel getEmblem4() { return emblem4; }
    public EmblemModel getEmblem5() { return emblem5; }
    public EmblemModel getEmblem6() { return emblem6; }
    public String getEmblemBgColor() { return emblemBgColor; }
    public ArrayList<EmblemModel> getTagsArray() { return tagsArray; }
    public DeeplinkModel getDeeplink() { return deeplink; }
    public String getStartDate() { return startDate; }
    public String getEndDate() { return endDate; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public FooterModel getFooter() { return footer; }
    public FooterModel getFooter1() { return footer1; }
    public FooterModel getFooter2() { return footer2; }
    public ArrayList<CTAModel> getThreeDotMenu() { return threeDotMenu; }
    public String getStatusType() { return statusType; }
    public String getStatusText() { return statusText; }
    public Integer getIsSelected() { return isSelected; }
    public void setIsSelected(Integer isSelected) { this.isSelected = isSelected; }

    /** A label and its colour (e.g. "#3C4852"), with the rest of an emblem: background, icon and link. */
    public static class Emblem extends EmblemModel {
    }
}
