/*
 * Describes a call-to-action as Gson reads it from JSON: label text, type, colours, icon, heading
 * and a DeeplinkModel target, plus an optional nested CreditsExhaustedPrompt with its own title,
 * message and button text. Most fields have getters and setters, so the client can also build or
 * change a CTA after parsing. Heading, isExistingSession and the prompt are read-only. Every field
 * is an object type, so any missing key reads as null.
 */
package co.classplus.app.data.model.dynamiccards;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A card's call to action, as the server sends it: its label, look and where it leads. */
public class CTAModel {

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("bgColor")
    private String bgColor;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("heading")
    private String heading;

    @Expose
    @SerializedName("deeplink")
    private DeeplinkModel deeplink;

    /**
     * A boxed Integer that is null when absent. Its accessor is named like a boolean check but
     * returns the raw number, so comparing it needs a null check first to avoid
     * NullPointerException on unboxing.
     */
    @Expose
    @SerializedName("isExistingSession")
    private Integer isExistingSession;

    public Integer isExistingSession() {
        return isExistingSession;
    }

    /** Asked before the deeplink opens when the live credits are used up. */
    @Expose
    @SerializedName("creditsExhaustedPrompt")
    private CreditsExhaustedPrompt creditsExhaustedPrompt;

    public CreditsExhaustedPrompt getCreditsExhaustedPrompt() {
        return creditsExhaustedPrompt;
    }

    /**
     * Static, so an instance can be created without an enclosing CTAModel. It has only getters, so
     * its three strings come from JSON alone and each is null when its key is missing.
     */
    public static class CreditsExhaustedPrompt {
        @Expose @SerializedName("title") private String title;
        @Expose @SerializedName("message") private String message;
        @Expose @SerializedName("buttonText") private String buttonText;

        public String getTitle() { return title; }
        public String getMessage() { return message; }
        public String getButtonText() { return buttonText; }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public DeeplinkModel getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(DeeplinkModel deeplink) {
        this.deeplink = deeplink;
    }

    public String getHeading() {
        return heading;
    }
}
