/*
 * Describes one entry of the new-style carousel as Gson reads it from JSON. Each field is filled
 * from its named key, and any key the server leaves out stays null. It holds data only, and its
 * two deeplinks let the heading icon and the whole item lead to different places.
 */
package co.classplus.app.data.model.dynamiccards.carouselFeaturedNew;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.data.model.dynamiccards.EmblemModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One item of the new-style carousel: heading and its icon, image, tag, three emblems and where a tap leads. */
public class CarouselCardItemNew {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("headingIconUrl") private String headingIconUrl;
    /**
     * Kept apart from deeplink below, so a tap on the heading icon can go somewhere other than a
     * tap on the item.
     */
    @Expose @SerializedName("headingIconDeeplink") private DeeplinkModel headingIconDeeplink;
    @Expose @SerializedName("iconUrl") private String iconUrl;
    @Expose @SerializedName("imgUrl") private String imgUrl;
    @Expose @SerializedName("tag") private co.classplus.app.data.model.dynamiccards.TagModel tag;
    /**
     * Three fixed emblem slots rather than a list, and each may be null on its own.
     */
    @Expose @SerializedName("emblem1") private EmblemModel emblem1;
    @Expose @SerializedName("emblem2") private EmblemModel emblem2;
    @Expose @SerializedName("emblem3") private EmblemModel emblem3;
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getHeading() { return heading; }
    public String getHeadingIconUrl() { return headingIconUrl; }
    public DeeplinkModel getHeadingIconDeeplink() { return headingIconDeeplink; }
    public String getIconUrl() { return iconUrl; }
    public String getImgUrl() { return imgUrl; }
    public co.classplus.app.data.model.dynamiccards.TagModel getTag() { return tag; }
    public EmblemModel getEmblem1() { return emblem1; }
    public EmblemModel getEmblem2() { return emblem2; }
    public EmblemModel getEmblem3() { return emblem3; }
    public DeeplinkModel getDeeplink() { return deeplink; }
}
