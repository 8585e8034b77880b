package co.classplus.app.data.model.jwplayer;

/** Where a DRM-protected video's manifest and its licence come from. */
public class DrmUrls {
    /**
     * No SerializedName is given, so the JSON keys are the field names, and renaming a field
     * breaks parsing.
     */
    private String manifestUrl;
    private String licenseUrl;
    /** The id the offline licence is stored under (set on the device, not by the server). */
    private String assetId;

    public String getManifestUrl() { return manifestUrl; }
    public String getLicenseUrl() { return licenseUrl; }
    public String getAssetId() { return assetId; }
    public void setAssetId(String assetId) { this.assetId = assetId; }
}
