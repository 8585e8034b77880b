/*
 * Holds the signed-in user's organisation settings as Gson reads them from the server, with
 * getters for each field and setters for the fields the app rewrites itself. Flags are plain ints,
 * so a key the server leaves out reads as 0. The exceptions are isWatermarkImg and isGenericShare:
 * they are Integer, come back null when absent, and callers must check them before unboxing.
 */
package co.classplus.app.data.model.login_signup_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The organisation (the tutor's institute) the signed-in user belongs to. */
public class OrganizationDetails {

    @Expose @SerializedName("orgId") private int orgId;
    /**
     * Integer, not int: null when the key is absent, so unboxing it without a check throws
     * NullPointerException.
     */
    @Expose @SerializedName("isWatermarkImg") private Integer isWatermarkImg;
    @Expose @SerializedName("orgCode") private String orgCode;
    @Expose @SerializedName("orgName") private String orgName;
    @Expose @SerializedName("appIconUrl") private String appIconUrl;
    @Expose @SerializedName("buildType") private int buildType;
    @Expose @SerializedName("countryISO") private String countryISO;
    @Expose @SerializedName("isInternational") private int isInternational;
    @Expose @SerializedName("isResourcesFeature") private int isResourcesFeature;
    /**
     * Null, not empty, when the server sends no drawerOptions, since no starting list is set.
     */
    @Expose @SerializedName("drawerOptions") private java.util.ArrayList<co.classplus.app.data.model.drawer.DrawerOptionsModel> drawerOptions;

    public int getOrgId() { return orgId; }
    public void setOrgId(int orgId) { this.orgId = orgId; }
    public String getOrgCode() { return orgCode; }
    public void setOrgCode(String orgCode) { this.orgCode = orgCode; }
    public String getOrgName() { return orgName; }
    public void setOrgName(String orgName) { this.orgName = orgName; }
    public String getAppIconUrl() { return appIconUrl; }
    public void setAppIconUrl(String appIconUrl) { this.appIconUrl = appIconUrl; }
    public int getBuildType() { return buildType; }
    public void setBuildType(int buildType) { this.buildType = buildType; }
    public String getCountryISO() { return countryISO; }
    public void setCountryISO(String countryISO) { this.countryISO = countryISO; }
    public int getIsInternational() { return isInternational; }
    public void setIsInternational(int isInternational) { this.isInternational = isInternational; }
    public int getIsResourcesFeature() { return isResourcesFeature; }
    /**
     * Declared among the getters but read by Gson like any other field; its getter returns the
     * boxed value, which is null when the key is absent.
     */
    @Expose @SerializedName("isGenericShare") private Integer isGenericShare;
    public Integer isGenericShare() { return isGenericShare; }
    public java.util.ArrayList<co.classplus.app.data.model.drawer.DrawerOptionsModel> getDrawerOptions() { return drawerOptions; }
    public void setDrawerOptions(java.util.ArrayList<co.classplus.app.data.model.drawer.DrawerOptionsModel> drawerOptions) { this.drawerOptions = drawerOptions; }

    @Expose @SerializedName("toolbarItems") private java.util.ArrayList<co.classplus.app.data.model.base.ToolbarItem> toolbarItems;
    /**
     * Reads as 0 when the server leaves the key out, the same as an explicit 0.
     */
    @Expose @SerializedName("toShowCategorySelection") private int toShowCategorySelection;
    /**
     * The JSON key is appSharingData while the Java name differs, so only the SerializedName ties
     * the two together.
     */
    @Expose @SerializedName("appSharingData") private java.util.ArrayList<co.classplus.app.ui.common.appSharing.data.AppSharingData> appSharingDataList;
    @Expose @SerializedName("isVoiceNotesEnabled") private int isVoiceNotesEnabled;
    @Expose @SerializedName("isBatchVideoUploadEnabled") private int isBatchVideoUploadEnabled;
    @Expose @SerializedName("isNotificationEnabled") private int isNotificationEnabled;

    public java.util.ArrayList<co.classplus.app.data.model.base.ToolbarItem> getToolbarItems() { return toolbarItems; }
    public int getToShowCategorySelection() { return toShowCategorySelection; }
    public java.util.ArrayList<co.classplus.app.ui.common.appSharing.data.AppSharingData> getAppSharingDataList() { return appSharingDataList; }
    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list do not
     * reach this object; a null list throws NullPointerException from the ArrayList constructor.
     */
    public void setAppSharingDataList(java.util.List<co.classplus.app.ui.common.appSharing.data.AppSharingData> list) { this.appSharingDataList = new java.util.ArrayList<>(list); }
    public int getIsVoiceNotesEnabled() { return isVoiceNotesEnabled; }
    public int getIsBatchVideoUploadEnabled() { return isBatchVideoUploadEnabled; }
    public int getIsNotificationEnabled() { return isNotificationEnabled; }

    public Integer getIsWatermarkImg() { return isWatermarkImg; }
}
