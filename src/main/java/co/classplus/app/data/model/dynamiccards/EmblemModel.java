/*
 * Describes a small label as Gson reads it. It is also the base of CardResponseModel.Emblem, so
 * fields added here reach both types. setText is the only setter, letting a caller replace the
 * label after parsing.
 */
package co.classplus.app.data.model.dynamiccards;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A small label on a card: text, value, colours, icon, strike-through and where a tap leads. */
public class EmblemModel {

    @Expose @SerializedName("text") private String text;
    @Expose @SerializedName("color") private String color;
    @Expose @SerializedName("bgColor") private String bgColor;
    @Expose @SerializedName("icon") private String icon;
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;
    /**
     * Boxed, so an absent key gives null, not 0. Check for null before comparing it to 1.
     */
    @Expose @SerializedName("isTextStrike") private Integer isTextStrike;
    @Expose @SerializedName("value") private String value;

    /**
     * A boxed Long, so unboxing a missing value throws NullPointerException.
     */
    @Expose @SerializedName("epoch1") private Long epoch1;

    public String getText() { return text; }
    public String getColor() { return color; }
    public String getBgColor() { return bgColor; }
    public String getIcon() { return icon; }
    public DeeplinkModel getDeeplink() { return deeplink; }
    /** 1 when the text is a struck-through price. */
    public Integer getIsTextStrike() { return isTextStrike; }
    public void setText(String text) { this.text = text; }
    /** A second text beside the label, such as a preview's value. */
    public String getValue() { return value; }
    /** A time the emblem shows, in epoch milliseconds (-1 or absent when none). */
    public Long getEpoch1() { return epoch1; }
}
