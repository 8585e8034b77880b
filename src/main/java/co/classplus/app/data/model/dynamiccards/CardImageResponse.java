/*
 * Represents one picture entry of a carousel, parsed by Gson from JSON keys of the same names into
 * nullable fields with getters only. It carries both a CTAModel and its own DeeplinkModel, and
 * either may be absent, so a caller looking for the tap target must check each.
 */
package co.classplus.app.data.model.dynamiccards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One picture of a banner or content carousel: its image, kind (IMAGE or VIDEO), texts and where a tap leads. */
public class CardImageResponse {

    @Expose @SerializedName("src") private String src;
    @Expose @SerializedName("type") private String type;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("bgImage") private String bgImage;
    @Expose @SerializedName("cta") private CTAModel cta;
    @Expose @SerializedName("deeplink") private co.classplus.app.data.model.common.deeplink.DeeplinkModel deeplink;

    public String getSrc() { return src; }
    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getHeading() { return heading; }
    public String getBgImage() { return bgImage; }
    public CTAModel getCta() { return cta; }
    public co.classplus.app.data.model.common.deeplink.DeeplinkModel getDeeplink() { return deeplink; }
}
