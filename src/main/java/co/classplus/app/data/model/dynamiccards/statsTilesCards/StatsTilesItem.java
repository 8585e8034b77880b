/*
 * Gson fills one tile, which sits as an entry in the list of StatsTilesData. Each text field has a
 * colour field beside it, and that colour belongs to the text named just before it. All values
 * stay as sent: colours and addresses are text that callers must parse or load, and a missing key
 * leaves null.
 */
package co.classplus.app.data.model.dynamiccards.statsTilesCards;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One stats tile: heading, two sub-headings, colours, icons, image and where a tap leads. */
public class StatsTilesItem {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("headingColor") private String headingColor;
    @Expose @SerializedName("subHeading") private String subHeading;
    @Expose @SerializedName("subHeadingColor") private String subHeadingColor;
    @Expose @SerializedName("subHeading1") private String subHeading1;
    @Expose @SerializedName("subHeading1Color") private String subHeading1Color;
    @Expose @SerializedName("bgColor") private String bgColor;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    @Expose @SerializedName("iconUrl") private String iconUrl;
    @Expose @SerializedName("footerIcon") private String footerIcon;
    /**
     * The tap target is a DeeplinkModel; it is null when the tile's JSON has no deeplink key, so
     * check it before handling a tap.
     */
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getHeading() { return heading; }
    public String getHeadingColor() { return headingColor; }
    public String getSubHeading() { return subHeading; }
    public String getSubHeadingColor() { return subHeadingColor; }
    public String getSubHeading1() { return subHeading1; }
    public String getSubHeading1Color() { return subHeading1Color; }
    public String getBgColor() { return bgColor; }
    public String getImageUrl() { return imageUrl; }
    public String getIconUrl() { return iconUrl; }
    public String getFooterIcon() { return footerIcon; }
    public DeeplinkModel getDeeplink() { return deeplink; }
}
