/*
 * Holds one tag as Gson reads it: its text, its colour as the raw text sent, and an optional
 * deeplink. Missing keys stay null.
 */
package co.classplus.app.data.model.dynamiccards.StaggeredText;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One tag of the staggered tags card: its text, colour and where a tap leads. */
public class StaggeredTextItemModel {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("color") private String color;
    /**
     * This is null for a tag that leads nowhere, so a tap handler must check it first.
     */
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getHeading() { return heading; }
    public String getColor() { return color; }
    public DeeplinkModel getDeeplink() { return deeplink; }
}
