package co.classplus.app.ui.common.offline.manager

import android.net.Uri
import co.classplus.app.data.content.ContentHelper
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
        for (item in contentStore.getAllContents().blockingFirst()) {
            if (item.filePath != url) continue
            item.localPath?.let { File(it).delete() }
            contentStore.deleteByAssetId(item.assetId)
        }
    }
}
