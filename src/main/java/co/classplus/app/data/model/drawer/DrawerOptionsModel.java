/*
 * Gson fills one side-drawer entry from JSON: a display name, an icon URL, a highlight int and a
 * DeeplinkModel for the action. The name, icon and highlight have setters, but the deeplink is
 * read-only here.
 */
package co.classplus.app.data.model.drawer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One entry of the side drawer as the organisation configures it. */
public class DrawerOptionsModel {

    @Expose @SerializedName("displayName") private String displayName;
    @Expose @SerializedName("drawerIconUrl") private String drawerIconUrl;
    /**
     * The highlight is a primitive int, so a missing key leaves it 0 rather than null.
     */
    @Expose @SerializedName("drawerActionHighlight") private int drawerActionHighlight;
    @Expose @SerializedName("deeplink") private co.classplus.app.data.model.common.deeplink.DeeplinkModel deeplink;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getDrawerIconUrl() { return drawerIconUrl; }
    public void setDrawerIconUrl(String drawerIconUrl) { this.drawerIconUrl = drawerIconUrl; }
    public int getDrawerActionHighlight() { return drawerActionHighlight; }
    public void setDrawerActionHighlight(int drawerActionHighlight) { this.drawerActionHighlight = drawerActionHighlight; }
    /** What the option opens, as the toolbar items' deeplinks. */
    public co.classplus.app.data.model.common.deeplink.DeeplinkModel getDeeplink() { return deeplink; }
}
