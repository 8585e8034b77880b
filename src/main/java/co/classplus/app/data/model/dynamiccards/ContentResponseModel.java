/*
 * Describes one content item of the continue-learning list as Gson parses it, with nullable fields
 * and getters only.
 */
package co.classplus.app.data.model.dynamiccards;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A content in progress: headings, progress, icon, image and where a tap leads. */
public class ContentResponseModel {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    /**
     * A boxed Integer that is null when the server omits it, so arithmetic or unboxing needs a
     * null check. Nothing here limits its range.
     */
    @Expose @SerializedName("progress") private Integer progress;
    @Expose @SerializedName("icon") private String icon;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public Integer getProgress() { return progress; }
    public String getIcon() { return icon; }
    public String getImageUrl() { return imageUrl; }
    public DeeplinkModel getDeeplink() { return deeplink; }
}
