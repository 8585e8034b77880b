package co.classplus.app.data.model.base;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An icon the organisation puts in the home toolbar: its title, icon and where a tap goes. */
public class ToolbarItem {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("icon") private String icon;
    /**
     * Null when the item has no "deeplink". There are no setters, so only Gson fills these fields.
     */
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getTitle() { return title; }
    public String getIcon() { return icon; }
    public DeeplinkModel getDeeplink() { return deeplink; }
}
