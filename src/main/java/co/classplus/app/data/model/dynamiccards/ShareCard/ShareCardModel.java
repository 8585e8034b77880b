/*
 * A read-only Gson model of the share card. Each field maps to one JSON key, and a missing key
 * leaves null, since the class has no setters or defaults.
 */
package co.classplus.app.data.model.dynamiccards.ShareCard;

import co.classplus.app.data.model.dynamiccards.CTAModel;
import co.classplus.app.data.model.dynamiccards.EmblemModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The share card: title, view-all link, heading, sub-heading, images and two emblems. */
public class ShareCardModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    /**
     * imageUrl and bgImageUrl are distinct keys. Neither one falls back to the other, so both must
     * be checked on their own.
     */
    @Expose @SerializedName("imageUrl") private String imageUrl;
    @Expose @SerializedName("bgImageUrl") private String bgImageUrl;
    /**
     * The two emblems are separate keys of the same EmblemModel type. Either can be null on its
     * own, and nothing here orders or merges them.
     */
    @Expose @SerializedName("emblem1") private EmblemModel emblem1;
    @Expose @SerializedName("emblem2") private EmblemModel emblem2;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public String getImageUrl() { return imageUrl; }
    public String getBgImageUrl() { return bgImageUrl; }
    public EmblemModel getEmblem1() { return emblem1; }
    public EmblemModel getEmblem2() { return emblem2; }
}
