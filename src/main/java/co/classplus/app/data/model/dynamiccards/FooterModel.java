/*
 * One shared footer shape that several card kinds reuse; for example,
 * ListingWithoutFilterItemModel holds one. Each card fills only the keys it needs, and all the
 * others stay null, since the class has no setters or defaults. The fields come in groups: a base
 * heading with its colour and icon, and numbered copies suffixed 1 and 2 for footers that show two
 * lines. Times, emblems, price texts and a deeplink sit beside them.
 */
package co.classplus.app.data.model.dynamiccards;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The footer line of a card or row: headings, icons, a time, an emblem, prices and where a tap leads. */
public class FooterModel {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("headingColor") private String headingColor;
    @Expose @SerializedName("headingIcon") private String headingIcon;
    @Expose @SerializedName("subHeading") private String subHeading;
    /**
     * "text" and "txt" are separate keys held in separate fields; a server that sends one leaves
     * the other null, and neither falls back to the other.
     */
    @Expose @SerializedName("text") private String text;
    @Expose @SerializedName("txt") private String txt;
    @Expose @SerializedName("icon") private String icon;
    @Expose @SerializedName("iconUrl") private String iconUrl;
    /**
     * The three times are boxed Longs, each null when absent. Nothing here fixes their unit or
     * checks them against each other.
     */
    @Expose @SerializedName("epoch") private Long epoch;
    @Expose @SerializedName("epoch1") private Long epoch1;
    @Expose @SerializedName("epoch2") private Long epoch2;
    @Expose @SerializedName("text1") private String text1;
    @Expose @SerializedName("emblem") private EmblemModel emblem;
    /**
     * The prices arrive as ready-made display strings, not numbers, so no sum or discount can be
     * worked out from these fields.
     */
    @Expose @SerializedName("priceText") private String priceText;
    @Expose @SerializedName("priceTextColor") private String priceTextColor;
    /**
     * The struck-through price and the percentage text are independent strings; nothing ties them
     * to priceText.
     */
    @Expose @SerializedName("strikeThroughPriceText") private String strikeThroughPriceText;
    @Expose @SerializedName("percentageText") private String percentageText;
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;
    /**
     * The numbered heading, colour and icon fields run parallel to heading, headingColor and
     * headingIcon. An empty numbered field never takes its value from the plain one.
     */
    @Expose @SerializedName("heading1") private String heading1;
    @Expose @SerializedName("heading2") private String heading2;
    @Expose @SerializedName("headingColor1") private String headingColor1;
    @Expose @SerializedName("headingColor2") private String headingColor2;
    @Expose @SerializedName("headingIcon1") private String headingIcon1;
    @Expose @SerializedName("headingIcon2") private String headingIcon2;
    @Expose @SerializedName("subHeading1") private String subHeading1;
    @Expose @SerializedName("subHeading2") private String subHeading2;
    /**
     * emblem1 and emblem2 are separate keys from emblem; a card that sends only one of them leaves
     * the others null.
     */
    @Expose @SerializedName("emblem1") private EmblemModel emblem1;
    @Expose @SerializedName("emblem2") private EmblemModel emblem2;

    public String getHeading() { return heading; }
    public String getHeadingColor() { return headingColor; }
    public String getHeadingIcon() { return headingIcon; }
    public String getSubHeading() { return subHeading; }
    public String getText() { return text; }
    public String getTxt() { return txt; }
    public String getIcon() { return icon; }
    public String getIconUrl() { return iconUrl; }
    /**
     * The getter returns the boxed Long; assigning it to a long when the key was absent throws
     * NullPointerException.
     */
    public Long getEpoch() { return epoch; }
    public Long getEpoch1() { return epoch1; }
    public Long getEpoch2() { return epoch2; }
    public String getText1() { return text1; }
    public EmblemModel getEmblem() { return emblem; }
    public String getPriceText() { return priceText; }
    public String getPriceTextColor() { return priceTextColor; }
    public String getStrikeThroughPriceText() { return strikeThroughPriceText; }
    public String getPercentageText() { return percentageText; }
    public DeeplinkModel getDeeplink() { return deeplink; }

    /** Two-line footers (enquiry cards): each line's text, colour and icon. */
    public String getHeading1() { return heading1; }
    public String getHeading2() { return heading2; }
    public String getHeadingColor1() { return headingColor1; }
    public String getHeadingColor2() { return headingColor2; }
    public String getHeadingIcon1() { return headingIcon1; }
    public String getHeadingIcon2() { return headingIcon2; }
    /** Payment cards: the two lines' sub-headings and their two emblems. */
    public String getSubHeading1() { return subHeading1; }
    public String getSubHeading2() { return subHeading2; }
    public EmblemModel getEmblem1() { return emblem1; }
    public EmblemModel getEmblem2() { return emblem2; }
}
