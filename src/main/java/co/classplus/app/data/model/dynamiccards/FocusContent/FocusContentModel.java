/*
 * A read-only Gson model of the focus content card. Every field comes straight from its JSON key,
 * with no setters and no defaults, so missing keys read as null.
 */
package co.classplus.app.data.model.dynamiccards.FocusContent;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The focus content card: title, heading, sub-heading, kind, background and where it leads. */
public class FocusContentModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    /**
     * The kind is free text, not an enum, so an unknown value still parses without error. Any
     * branching on it must cope with values it does not list, and with null.
     */
    @Expose @SerializedName("type") private String type;
    @Expose @SerializedName("bgImageUrl") private String bgImageUrl;
    /**
     * This is a nested deeplink object, and it is null when the card carries no link.
     */
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getTitle() { return title; }
    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public String getType() { return type; }
    public String getBgImageUrl() { return bgImageUrl; }
    public DeeplinkModel getDeeplink() { return deeplink; }
}
