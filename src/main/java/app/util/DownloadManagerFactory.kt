package app.util

import com.thin.downloadmanager.ThinDownloadManager

/**
 * Supplies a new [ThinDownloadManager] instance on each call.
 */
object DownloadManagerFactory : () -> ThinDownloadManager {
    /**
     * Creates a new [ThinDownloadManager] instance
     * @return A new [ThinDownloadManager] instance
     */
    override fun invoke(): ThinDownloadManager {
        // Each call builds a fresh instance, so callers never share download state.
        return ThinDownloadManager()
    }
}
