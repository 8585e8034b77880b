/*
 * Holds one stat as Gson parses it. Its footer is the separate StatsCardFooterModel, not the
 * shared FooterModel, so the two footers read different keys.
 */
package co.classplus.app.data.model.dynamiccards.StatsCard;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.data.model.dynamiccards.EmblemModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One stat: heading, sub-heading, footer, emblem and where a tap leads. */
public class StatsCardItemModel {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    /**
     * The footer type is written out in full because it lives in the parent package. It is null
     * when absent.
     */
    @Expose @SerializedName("footer") private co.classplus.app.data.model.dynamiccards.StatsCardFooterModel footer;
    @Expose @SerializedName("emblem") private EmblemModel emblem;
    /**
     * The deeplink is null for a stat that leads nowhere.
     */
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public co.classplus.app.data.model.dynamiccards.StatsCardFooterModel getFooter() { return footer; }
    public EmblemModel getEmblem() { return emblem; }
    public DeeplinkModel getDeeplink() { return deeplink; }
}
