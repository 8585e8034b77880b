package co.classplus.app.data.model.wellenia.ListingWithoutFilter;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One listed item: heading, sub-heading, status, footer and where a tap leads. */
public class ListingWithoutFilterItemModel {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    @Expose @SerializedName("status") private String status;
    @Expose @SerializedName("footer") private co.classplus.app.data.model.wellenia.FooterModel footer;
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public String getStatus() { return status; }
    public co.classplus.app.data.model.wellenia.FooterModel getFooter() { return footer; }
    public DeeplinkModel getDeeplink() { return deeplink; }
}
