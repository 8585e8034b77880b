package co.classplus.app.ui.common.offline.player

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the DRM licences fetched for offline playback: for each asset (the video's DRM URL or
 * asset id) its manifest URL, licence URL and token, so the offline player can play it later.
 */
object DrmLicenseHelper {

    /**
     * One entry per asset key. A later save for the same key replaces its manifest, licence and
     * token.
     */
    private val licenses = ConcurrentHashMap<String, Triple<String?, String?, String?>>()

    /**
     * Volatile, so a write on one thread is seen by readers on other threads.
     */
    @Volatile
    private var assetId: String? = null

    /** Stores the licence of one download (called while downloads are prepared). */
    @JvmStatic
    fun saveDrmLicense(drmUrl: String, manifestUrl: String?, licenseUrl: String?, token: String?) {
        // Saving a download's licence also makes that DRM URL the current asset.
        setLicense(drmUrl, manifestUrl, licenseUrl, token)
    }

    /** Stores the licence of the asset about to play; it becomes the current asset. */
    @JvmStatic
    fun setLicense(assetId: String?, manifestUrl: String?, licenseUrl: String?, token: String?) {
        // A null asset stores nothing and leaves the current asset as it was.
        if (assetId == null) return
        licenses[assetId] = Triple(manifestUrl, licenseUrl, token)
        this.assetId = assetId
    }

    /** The asset whose licence was stored last. */
    @JvmStatic
    fun getAssetId(): String? = assetId
}
