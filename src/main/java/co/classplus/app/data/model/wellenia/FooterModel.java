package co.classplus.app.data.model.wellenia;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The footer line of a card or row: headings, icons, a time, an emblem, prices and where a tap leads. */
public class FooterModel {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("headingColor") private String headingColor;
    @Expose @SerializedName("headingIcon") private String headingIcon;
    @Expose @SerializedName("subHeading") private String subHeading;
    @Expose @SerializedName("text") private String text;
    @Expose @SerializedName("txt") private String txt;
    @Expose @SerializedName("icon") private String icon;
    @Expose @SerializedName("iconUrl") private String iconUrl;
    @Expose @SerializedName("epoch") private Long epoch;
    @Expose @SerializedName("epoch1") private Long epoch1;
    @Expose @SerializedName("epoch2") private Long epoch2;
    @Expose @SerializedName("text1") private String text1;
    @Expose @SerializedName("emblem") private EmblemModel emblem;
    @Expose @SerializedName("priceText") private String priceText;
    @Expose @SerializedName("priceTextColor") private String priceTextColor;
    @Expose @SerializedName("strikeThroughPriceText") private String strikeThroughPriceText;
    @Expose @SerializedName("percentageText") private String percentageText;
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getHeading() { return heading; }
    public String getHeadingColor() { return headingColor; }
    public String getHeadingIcon() { return headingIcon; }
    public String getSubHeading() { return subHeading; }
    public String getText() { return text; }
    public String getTxt() { return txt; }
    public String getIcon() { return icon; }
    public String getIconUrl() { return iconUrl; }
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
}
