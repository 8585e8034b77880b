/*
 * Describes one featured picture as Gson reads it, combining a URL, a star image URL, a TagModel,
 * a FooterModel and a DeeplinkModel. Every field is nullable and has only a getter, so a caller
 * must check each part before using it.
 */
package co.classplus.app.data.model.dynamiccards;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One featured course picture: its image, rating star, tag, footer and where a tap leads. */
public class CarouselFeaturedCardContentModel {

    @Expose @SerializedName("url") private String url;
    @Expose @SerializedName("starUrl") private String starUrl;
    @Expose @SerializedName("tag") private TagModel tag;
    @Expose @SerializedName("footer") private co.classplus.app.data.model.dynamiccards.FooterModel footer;
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getUrl() { return url; }
    public String getStarUrl() { return starUrl; }
    public TagModel getTag() { return tag; }
    public co.classplus.app.data.model.dynamiccards.FooterModel getFooter() { return footer; }
    public DeeplinkModel getDeeplink() { return deeplink; }
}
