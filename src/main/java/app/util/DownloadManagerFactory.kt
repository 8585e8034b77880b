package app.util

import com.thin.downloadmanager.ThinDownloadManager as d_2

/**
 * Supplies a new [d_2] instance on each call.
 */
object DownloadManagerFactory : () -> d_2 {
    /**
     * Creates a new [d_2] instance
     * @return A new [d_2] instance
     */
    override fun invoke(): d_2 {
        // Each call builds a fresh instance, so callers never share download state.
        return d_2()
    }
}
