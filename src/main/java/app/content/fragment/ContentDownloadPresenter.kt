package app.content.fragment

import app.mvp.BaseView
import app.mvp.MvpView
import co.classplus.app.data.model.videostore.content.ContentBaseModel

 /**
  * Presenter contract for searching, paging, logging access and saving content for offline use.
  */
 interface ContentDownloadPresenter<V : BaseView> : MvpView<V> {

    fun setSearchText(text: String?)

    fun logContentAccess(courseId: Int, contentId: Int, contentType: Int)

    fun trackContentEvent(courseId: Int, contentId: Int, contentType: Int, folderId: Int)

    fun fetchContent(folderId: Int, courseId: Int?, isFreeContent: Int?)

    fun resetPage()

    fun hasMorePages(): Boolean

    fun storeDownloadId(id: String)

    fun isFetchingContent(): Boolean

    fun getDownloadStatus(id: String): Int

    /**
     * A non-null mediaId saves the item as a document rather than a video.
     */
    fun downloadContentOffline(contentBaseModel: ContentBaseModel, folderId: Int, mediaId: String? = null)

    fun getSearchText(): String?

    /** Whether this user attempts tests (a student), rather than reviewing them. */
    fun canAttemptTest(): Boolean

    fun isTestbookEnabled(): Boolean

    /** Posts an analytics event of the course content (event ids of AnalyticsEvent). */
    fun logEvent(eventId: Int, courseId: Int, isPurchased: Int, folderId: Int?, contentId: Int, contentType: Int, source: String?, extra: String?)

    fun removeDownloadEntry(id: String)

    /** Saves a downloaded document (its local path) as offline content of the course. */
    fun updateContentStatus(contentBaseModel: ContentBaseModel, courseId: Int, localPath: String)
}
