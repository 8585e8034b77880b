package app.extensions

import android.net.Uri
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import com.google.android.exoplayer2.offline.Download
import com.google.gson.JsonObject
import content.DownloadEntity

/** The course content as the offline store keeps it (app.basepresenter.DownloadViewModel.saveContent). */
fun ContentBaseModel.toDownloadEntity(): DownloadEntity = DownloadEntity().also {
    // assetId holds the numeric id as a string; contentId keeps the number itself.
    it.assetId = id.toString()
    it.contentId = id
    it.title = name
    it.description = description
    it.url = url
    // filePath is given the same remote URL as url.
    it.filePath = url
    it.vidKey = vidKey
    it.hostType = host
    it.courseName = courseName
    it.originalCourseId = originalCourseId
    it.expiryDate = expiryDate
    it.lastSeek = lastSeek
    it.videoCountAvailable = videoCountAvailable
    it.videoDurationAvailable = videoDurationAvailable
    it.securedDownloads = securedDownloads
    it.allowOutSideAppPdfDownload = isAllowOutSideAppPdfDownload()
}

/** A running download as the files list shows it: its id, URL, state and percent done. */
fun Download.toDownloadJson(): JsonObject = JsonObject().apply {
    addProperty("id", request.id)
    addProperty("url", request.uri.toString())
    // state is ExoPlayer's Download.STATE_* code, the same scale the queued entry uses.
    addProperty("state", state)
    // percentDownloaded runs from 0 to 100, or is -1 while the size is unknown. It is widened to
    // Double, so 42.5 stays 42.5.
    addProperty("progress", percentDownloaded.toDouble())
}

/** A queued download (id, URL, content type) as the files list shows it: not started yet. */
fun Triple<String, Uri, String>.toQueuedDownloadJson(): JsonObject = JsonObject().apply {
    addProperty("id", first)
    addProperty("url", second.toString())
    addProperty("contentType", third)
    // Queued entries report STATE_QUEUED and 0 progress, so the list reads both kinds alike.
    addProperty("state", Download.STATE_QUEUED)
    addProperty("progress", 0.0)
}
