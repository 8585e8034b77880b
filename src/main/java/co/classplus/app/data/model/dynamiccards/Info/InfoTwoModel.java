/*
 * A read-only Gson model of the info card. Each field comes straight from its JSON key, and any
 * missing key leaves null, because there are no setters or defaults.
 */
package co.classplus.app.data.model.dynamiccards.Info;

import co.classplus.app.data.model.dynamiccards.CTAModel;
import co.classplus.app.data.model.dynamiccards.EmblemModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The info card: title, view-all link, heading, sub-heading, images and emblem. */
public class InfoTwoModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    /**
     * This icon goes with the sub-heading, and it is independent of it: either one can be present
     * without the other.
     */
    @Expose @SerializedName("subHeadingIcon") private String subHeadingIcon;
    /**
     * imageUrl and bgImageUrl are separate keys. A card may send one, both or neither, and an
     * empty field never takes the other's value.
     */
    @Expose @SerializedName("imageUrl") private String imageUrl;
    @Expose @SerializedName("bgImageUrl") private String bgImageUrl;
    /**
     * The emblem is a nested EmblemModel and is null when absent.
     */
    @Expose @SerializedName("emblem") private EmblemModel emblem;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public String getSubHeadingIcon() { return subHeadingIcon; }
    public String getImageUrl() { return imageUrl; }
    public String getBgImageUrl() { return bgImageUrl; }
    public EmblemModel getEmblem() { return emblem; }
}
