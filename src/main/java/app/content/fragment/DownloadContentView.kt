package app.content.fragment

import co.classplus.app.data.model.videostore.content.ContentBaseModel

 /**
  * View callbacks for download state, download progress and paged content loading.
  */
 interface DownloadContentView {

    fun updateDownloadState(contentId: String, isDownloading: Boolean)

    fun updateFileStatus(status: String, progress: Boolean)

    fun isDownloadAllowed(): Boolean

    fun onContentDownloaded(lastSeek: Int, model: ContentBaseModel, videoDuration: Long, videoId: String)

    fun isLoading(): Boolean

    fun hideProgress()

    fun hasMoreContent(): Boolean

    fun refreshContent()

    fun getContentId(): Long?

    fun onDownloadProgress(
        durationSeconds: Int,
        durationMilliseconds: Long,
        videoId: Int,
        mediaId: String
    )
    fun resetView()
}
