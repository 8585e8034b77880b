/*
 * Describes one course row as Gson reads it, mostly as display strings. Prices and the discount
 * percentage arrive as text, not numbers, so nothing here computes them. Emblems, a tag and a
 * status CTAModel add labels, and a DeeplinkModel names the tap target.
 */
package co.classplus.app.data.model.dynamiccards;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One course row: headings, prices, discount, image, emblems, tag, status, an optional date between two texts (epoch -1 for none) and where a tap leads. */
public class CourseListingItemModel {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    @Expose @SerializedName("subHeadingIcon") private String subHeadingIcon;
    @Expose @SerializedName("priceText") private String priceText;
    @Expose @SerializedName("strikeThroughPriceText") private String strikeThroughPriceText;
    @Expose @SerializedName("percentageText") private String percentageText;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    @Expose @SerializedName("emblem") private EmblemModel emblem;
    @Expose @SerializedName("likeEmblem") private EmblemModel likeEmblem;
    @Expose @SerializedName("tag") private TagModel tag;
    @Expose @SerializedName("status") private CTAModel status;
    /**
     * A string, not a boolean; nothing here interprets its value.
     */
    @Expose @SerializedName("faded") private String faded;
    @Expose @SerializedName("text1") private String text1;
    @Expose @SerializedName("text2") private String text2;
    /**
     * The initializer makes -1 the value when "epoch" is missing. Gson creates the object through
     * its no-argument constructor, which runs this initializer, and overwrites the field only when
     * the key is present. For example, a row with only "heading" returns getEpoch() == -1, while
     * "epoch": 0 returns 0.
     */
    @Expose @SerializedName("epoch") private long epoch = -1;
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public String getSubHeadingIcon() { return subHeadingIcon; }
    public String getPriceText() { return priceText; }
    public String getStrikeThroughPriceText() { return strikeThroughPriceText; }
    public String getPercentageText() { return percentageText; }
    public String getImageUrl() { return imageUrl; }
    public EmblemModel getEmblem() { return emblem; }
    public EmblemModel getLikeEmblem() { return likeEmblem; }
    public TagModel getTag() { return tag; }
    public CTAModel getStatus() { return status; }
    public String getFaded() { return faded; }
    public String getText1() { return text1; }
    public String getText2() { return text2; }
    public long getEpoch() { return epoch; }
    public DeeplinkModel getDeeplink() { return deeplink; }
}
