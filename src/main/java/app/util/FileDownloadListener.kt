package app.util

import app.callbacks.misc.StringCallback
import java.io.File
import com.thin.downloadmanager.DownloadStatusListener

/**
 * A DownloadStatusListener for file downloads.
 * Passes the file's absolute path to the callback's onFailed when the download succeeds,
 * and the error message to the callback's onRejected when it fails.
 * 
 * @property callback The callback to receive the result
 * @property file The file to download to
 */
class FileDownloadListener(
    private val callback: StringCallback,
    private val file: File
) : DownloadStatusListener {
    
    /**
     * Progress updates are ignored, so only the final outcome reaches the callback.
     */
    override fun onProgress(downloadId: Int, totalBytes: Long, downloadedBytes: Long, progress: Int) {
    }

    /**
     * On success the callback's onFailed receives the file's absolute path, as the class
     * documentation states.
     */
    override fun onDownloadComplete(downloadId: Int) {
        callback.onFailed(file.absolutePath)
    }

    /**
     * The error code is dropped; only the message is passed on to onRejected.
     */
    override fun onDownloadFailed(downloadId: Int, errorCode: Int, errorMessage: String) {
        callback.onRejected(errorMessage)
    }
}
