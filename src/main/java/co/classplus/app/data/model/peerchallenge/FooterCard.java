package co.classplus.app.data.model.peerchallenge;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it: the footer strip of a scoreboard card, with its icons, text and where it leads. */
public class FooterCard {
    @Expose @SerializedName("leftIcon") private String leftIcon;
    @Expose @SerializedName("rightIcon") private String rightIcon;
    @Expose @SerializedName("text") private String text;
    /**
     * The colour arrives as a string; nothing here parses or checks it.
     */
    @Expose @SerializedName("textColor") private String textColor;
    /**
     * Null when the JSON omits it. The key is "deeplink", all lower case.
     */
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getLeftIcon() { return leftIcon; }
    public String getRightIcon() { return rightIcon; }
    public String getText() { return text; }
    public String getTextColor() { return textColor; }
    public DeeplinkModel getDeeplink() { return deeplink; }
}
