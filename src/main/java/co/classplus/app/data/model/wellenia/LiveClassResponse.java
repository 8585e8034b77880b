package co.classplus.app.data.model.wellenia;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One live class of the live-classes card: heading, image, emblem and where a tap leads. */
public class LiveClassResponse {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    @Expose @SerializedName("emblem") private EmblemModel emblem;
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getHeading() { return heading; }
    public String getImageUrl() { return imageUrl; }
    public EmblemModel getEmblem() { return emblem; }
    public DeeplinkModel getDeeplink() { return deeplink; }
}
