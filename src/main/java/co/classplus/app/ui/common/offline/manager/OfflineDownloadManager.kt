package co.classplus.app.ui.common.offline.manager

import android.net.Uri
import androidx.fragment.app.FragmentManager
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.content.ContentHelper
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import java.io.File
import java.util.LinkedList
import java.util.Queue

/** Keeps the offline downloads: each one a record in the content store and a file on the device. */
class OfflineDownloadManager(private val contentStore: ContentHelper) {

    /** The downloads waiting to start: id, URL and content type. */
    val queue: Queue<Triple<String, Uri, String>> = LinkedList()

    /** Removes the download of this URL: its local file and its record. */
    fun removeDownload(uri: Uri) {
        val url = uri.toString()
        // Waits on the calling thread for the store's first emission of all contents.
        for (item in contentStore.getAllContents().blockingFirst()) {
            // Records match on filePath equal to the URL string. Every match is removed, not just
            // the first.
            if (item.filePath != url) continue
            // A record with no localPath only loses its record. The boolean from delete is not
            // checked.
            item.localPath?.let { File(it).delete() }
            contentStore.deleteByAssetId(item.assetId)
        }
    }

    /** ExoPlayer's record of the download of this URL (its state), or null when there is none. */
    fun getDownload(uri: Uri): Download? =
        ClassplusApplication.getInstance()?.downloadManager?.downloadIndex?.getDownload(uri.toString())

    /** Whether the file of this URL has been downloaded to the device. */
    fun isFileAvailable(uri: Uri): Boolean {
        val url = uri.toString()
        // True only when a record matches and its local file still exists. A record whose file is
        // gone counts as not available.
        return contentStore.getAllContents().blockingFirst()
            .any { it.filePath == url && it.localPath?.let { path -> File(path).exists() } == true }
    }

    /** Queues the download of this stream (keyed by its URL, carrying the content id) with ExoPlayer's manager. */
    fun startDownload(
        fragmentManager: FragmentManager, title: String?, uri: Uri, extension: String,
        renderersFactory: RenderersFactory, isMultiSel: Boolean, host: Int?, userID: String,
        courseId: Int, contentType: Int
    ) {
        // The queue's id is userID, and the content type goes in as a string, so 3 becomes "3".
        queue.add(Triple(userID, uri, contentType.toString()))
        ClassplusApplication.getInstance()?.downloadManager
            ?.addDownload(DownloadRequest.Builder(uri.toString(), uri).setData(userID.toByteArray()).build())
    }

    /** Toggles the download of this stream: removes it when it is kept, else starts it. */
    fun play(
        fragmentManager: FragmentManager, title: String?, uri: Uri, extension: String,
        renderersFactory: RenderersFactory?, isMultiSel: Boolean, host: Int?, userID: String,
        courseId: Int, contentType: Int
    ) {
        // Either an ExoPlayer record or a local file counts as downloaded, and a toggle clears
        // both.
        if (getDownload(uri) != null || isFileAvailable(uri)) {
            // Uses the same id, the URL string, that startDownload gives the request.
            ClassplusApplication.getInstance()?.downloadManager?.removeDownload(uri.toString())
            removeDownload(uri)
        } else if (renderersFactory != null) {
            startDownload(fragmentManager, title, uri, extension, renderersFactory, isMultiSel, host, userID, courseId, contentType)
        }
    }
}
