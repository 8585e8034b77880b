// Stand-in for the PRDownloader library's set-up (which no registry serves here): keeps the
// settings the app gives it; the app's downloads themselves run through ThinDownloadManager.
package downloader

import android.content.Context

/** Download settings: connect and read timeouts in milliseconds, and whether a database is kept. */
class Config private constructor(val databaseEnabled: Boolean, val readTimeout: Int, val connectTimeout: Int) {

    class Builder {
        private var databaseEnabled = false
        private var readTimeout = 20000
        private var connectTimeout = 20000

        fun setDatabaseEnabled(enabled: Boolean) = apply { databaseEnabled = enabled }
        fun setReadTimeout(timeout: Int) = apply { readTimeout = timeout }
        fun setConnectTimeout(timeout: Int) = apply { connectTimeout = timeout }
        fun build() = Config(databaseEnabled, readTimeout, connectTimeout)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

object Downloader {
    var config: Config? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: Config) {
        this.config = config
    }
}
