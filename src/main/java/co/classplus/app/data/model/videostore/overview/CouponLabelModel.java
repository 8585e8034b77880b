/*
 * Carries a coupon label from JSON to the screen: the main text and code, a link text, a secondary
 * line, a hyperlink, a background, an image and a SubmitButton. No field changes after parsing, so
 * a key absent from the JSON leaves its getter returning null.
 */
package co.classplus.app.data.model.videostore.overview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The applied (or best) coupon's label: its text and code, the redemption id and the action texts. */
public class CouponLabelModel {
    @Expose @SerializedName("text") private String text;
    @Expose @SerializedName("code") private String code;
    /**
     * The redemption id is a string, the same type as the id in CourseCouponApplyModel.Redemption.
     */
    @Expose @SerializedName("redeemId") private String redeemId;
    /**
     * linkText, secondaryText and hyperLink each pair with the colour field that follows them. The
     * colours stay plain strings and are not checked here.
     */
    @Expose @SerializedName("linkText") private String linkText;
    @Expose @SerializedName("linkTextColor") private String linkTextColor;
    @Expose @SerializedName("secondaryText") private String secondaryText;
    @Expose @SerializedName("secondaryTextColor") private String secondaryTextColor;
    @Expose @SerializedName("hyperLink") private String hyperLink;
    @Expose @SerializedName("hyperLinkColor") private String hyperLinkColor;
    @Expose @SerializedName("background") private String background;
    @Expose @SerializedName("submitButton") private SubmitButton submitButton;
    @Expose @SerializedName("image") private String image;

    public String getText() { return text; }
    public String getImage() { return image; }
    public String getCode() { return code; }
    public String getRedeemId() { return redeemId; }
    public String getLinkText() { return linkText; }
    public String getLinkTextColor() { return linkTextColor; }
    public String getSecondaryText() { return secondaryText; }
    public String getSecondaryTextColor() { return secondaryTextColor; }
    public String getHyperLink() { return hyperLink; }
    public String getHyperLinkColor() { return hyperLinkColor; }
    public String getBackground() { return background; }
    public SubmitButton getSubmitButton() { return submitButton; }

    /** The buy button's text and the amount it pays. */
    public static class SubmitButton {
        @Expose @SerializedName("text") private String text;
        /**
         * This is a boxed Long, so a missing "value" reads as null, and unboxing it to long throws
         * a NullPointerException. Check it for null first.
         */
        @Expose @SerializedName("value") private Long value;

        public String getText() { return text; }
        public Long getValue() { return value; }
    }
}
