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

/** A download the app starts with PRDownloader.download(url, dirPath, fileName).build().start(listener). */
object PRDownloader {
    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)
}

class DownloadRequestBuilder(private val url: String, private val dirPath: String, private val fileName: String) {
    fun build() = DownloadRequest(url, dirPath, fileName)
}

/** Fetches the url into dirPath/fileName on a background thread; the listener hears back on the main thread. */
class DownloadRequest(private val url: String, private val dirPath: String, private val fileName: String) {
    /**
     * Unlike PRDownloader, whose database lets a broken download resume, this start ignores
     * databaseEnabled and always fetches the whole file again.
     */
    fun start(listener: OnDownloadListener): Int {
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        Thread {
            try {
                val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
                connection.connectTimeout = Downloader.config?.connectTimeout ?: 20000
                connection.readTimeout = Downloader.config?.readTimeout ?: 20000
                if (connection.responseCode !in 200..299) {
                    main.post { listener.onError(Error(true, false)) }
                    return@Thread
                }
                java.io.File(dirPath).mkdirs()
                connection.inputStream.use { input ->
                    java.io.File(dirPath, fileName).outputStream().use { input.copyTo(it) }
                }
                main.post { listener.onDownloadComplete() }
            } catch (e: java.io.IOException) {
                main.post { listener.onError(Error(false, true)) }
            }
        }.start()
        return url.hashCode()
    }
}

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error)
}

/** Why a download failed: the server answered with an error, or the connection broke. */
class Error(val isServerError: Boolean, val isConnectionError: Boolean)
