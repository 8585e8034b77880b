package app.course.overview

import co.classplus.app.data.model.videostore.content.ContentBaseModel
import app.mvp.BaseView
import app.mvp.MvpView

/**
 * Offline download contract shared by content screens, tied to a BaseView type.
 */
interface ContentOfflineView<V : BaseView> : MvpView<V> {

    fun setOfflineMode(isOffline: Boolean)

    fun showContentMessage(message: String?)

    /**
     * Maps a content id to its list position so download events can update the right row.
     */
    fun getContentIndex(contentId: String): Int

    fun showContentCount(count: Int)

    fun showContentTitle(contentIndex: Int, title: String)

    fun showDownloadFailed(contentIndex: Int)

    fun showDownloadStarted(contentIndex: Int)

    fun showContentError(title: String, type: Int, reason: String)

    fun showContentRange(startIndex: Int, endIndex: Int)

    /**
     * contentStarted may be null when no content has begun.
     */
    fun showBatchDetails(
        isBatchSelected: Boolean,
        batchId: Int,
        isPartial: Boolean,
        totalContents: Int,
        contentStarted: Int?
    )

    fun showBatchProgress(totalBatches: Int, downloadedBatches: Int, downloading: Int)

    fun showBatchMessage(title: String, message: String)

    fun showDownloadQueued(pos: Int)

    fun showDownloadProgress(pos: Int)

    /**
     * A null download status means it is unknown.
     */
    fun showBatchStatus(isDownloaded: Boolean, finishedBatches: Int, isDownloadStatus: Boolean?)

    fun isOffline2(): Boolean

    fun isDownloading(): Boolean

    /**
     * The message defaults to none, so callers may omit it.
     */
    fun downloadContentOffline(
        model: ContentBaseModel,
        pos: Int,
        message: String? = null
    )

    /**
     * Position is optional; without it no single row is targeted.
     */
    fun getOnlineBatchOverview(
        batchId: Int,
        downloadStatus: Boolean,
        pos: Int? = null
    )

}
