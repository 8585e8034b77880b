// Stand-in for the Thin DownloadManager library, which no registry serves here: downloads each
// request's URL to its destination file on a background thread and reports progress, completion
// and failure to the request's listener on the main thread.
package com.thin.downloadmanager

import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** Listener of a download, told by id. */
interface DownloadStatusListener {
    fun onDownloadComplete(downloadId: Int)
    fun onDownloadFailed(downloadId: Int, errorCode: Int, errorMessage: String)
    fun onProgress(downloadId: Int, totalBytes: Long, downloadedBytes: Long, progress: Int)
}

/** Listener of a download, told by request. */
interface DownloadStatusListenerV1 {
    fun onDownloadComplete(downloadRequest: DownloadRequest?)
    fun onDownloadFailed(downloadRequest: DownloadRequest?, errorCode: Int, errorMessage: String?)
    fun onProgress(downloadRequest: DownloadRequest?, totalBytes: Long, downloadedBytes: Long, progress: Int)
}

/** How often a failed download is tried again. */
open class DefaultRetryPolicy(val maxRetries: Int = 1)

/** One download: where from, where to, who to tell. */
class DownloadRequest(val uri: Uri) {
    var downloadId: Int = -1
        internal set
    var destinationURI: Uri? = null
        private set
    var retryPolicy: DefaultRetryPolicy = DefaultRetryPolicy()
        private set
    internal var listener: DownloadStatusListener? = null
    internal var statusListener: DownloadStatusListenerV1? = null

    fun setRetryPolicy(policy: DefaultRetryPolicy) = apply { retryPolicy = policy }
    fun setDestinationURI(destination: Uri) = apply { destinationURI = destination }
    fun setDownloadListener(listener: DownloadStatusListener) = apply { this.listener = listener }
    fun setStatusListener(listener: DownloadStatusListenerV1) = apply { statusListener = listener }
}

/** Runs download requests, a few at a time. */
class ThinDownloadManager {

    private val executor = Executors.newFixedThreadPool(3)
    private val main = Handler(Looper.getMainLooper())
    private val ids = AtomicInteger()
    private val running = ConcurrentHashMap<Int, DownloadRequest>()

    /** Queues the request and returns its id. */
    fun add(request: DownloadRequest): Int {
        request.downloadId = ids.incrementAndGet()
        running[request.downloadId] = request
        executor.execute { run(request) }
        return request.downloadId
    }

    /** Stops the download with this id: its listeners hear nothing more. */
    fun cancel(downloadId: Int): Int {
        val request = running.remove(downloadId) ?: return 0
        request.listener = null
        request.statusListener = null
        return 1
    }

    private fun run(request: DownloadRequest) {
        val path = request.destinationURI?.path
        if (path == null) return fail(request, ERROR_FILE, "No destination")
        var lastError = ""
        repeat(maxOf(1, request.retryPolicy.maxRetries)) {
            try {
                // No timeout is set, so HttpURLConnection's default of no timeout applies; Thin
                // DownloadManager takes its timeouts from the retry policy.
                val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode !in 200..299) {
                        lastError = "HTTP ${connection.responseCode}"
                        return fail(request, ERROR_HTTP, lastError)
                    }
                    val total = connection.contentLengthLong
                    val file = File(path)
                    file.parentFile?.mkdirs()
                    try {
                        file.outputStream().use { out ->
                            connection.inputStream.use { input ->
                                val buffer = ByteArray(8192)
                                var done = 0L
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0 || !running.containsKey(request.downloadId)) break
                                    out.write(buffer, 0, n)
                                    done += n
                                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                    val sent = done
                                    main.post {
                                        request.listener?.onProgress(request.downloadId, total, sent, percent)
                                        request.statusListener?.onProgress(request, total, sent, percent)
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        if (!file.exists() || !file.canWrite()) return fail(request, ERROR_FILE, e.message ?: "File error")
                        throw e
                    }
                    main.post {
                        request.listener?.onDownloadComplete(request.downloadId)
                        request.statusListener?.onDownloadComplete(request)
                    }
                    return
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                lastError = e.message ?: "Network error"
            }
        }
        // A failed or cancelled download leaves its partial file in place, whereas Thin
        // DownloadManager by default deletes the destination file on failure.
        fail(request, ERROR_NETWORK, lastError)
    }

    private fun fail(request: DownloadRequest, code: Int, message: String) {
        main.post {
            request.listener?.onDownloadFailed(request.downloadId, code, message)
            request.statusListener?.onDownloadFailed(request, code, message)
        }
    }

    companion object {
        /** The destination file could not be written. */
        const val ERROR_FILE = 1001
        /** The server answered with a status other than 2xx. */
        const val ERROR_HTTP = 1002
        /** The server could not be reached or the transfer broke off. */
        const val ERROR_NETWORK = 1004
    }
}
