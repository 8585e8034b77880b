/*
 * Callbacks a content list needs from the screen hosting it. The first group covers download
 * state, file status and progress, loading and paging checks, and resetting the view. The second
 * covers course actions: opening folders or videos, tracking events, turning off sampling,
 * refreshing the course, and starting an in-app or external purchase. The purchase checks let the
 * list choose between these paths, such as isCoursePurchased, isCoursePurchasedorPurchasable and
 * isExternalPurchase.
 */
package app.content.fragment

import co.classplus.app.data.model.videostore.content.ContentBaseModel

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

    // What the content list asks of the screen that hosts it (the course it browses).
    fun getCoursePrice(): Long?

    fun openFolder(folderId: Int, price: Long, courseId: Int, name: String)

    fun openVideo(courseId: Int, contentBaseModel: ContentBaseModel, price: Long, name: String)

    fun trackEvent(eventName: String, isFacebookEvent: Boolean)

    fun disableSampling()

    fun startPurchase(source: String, isDirect: Boolean)

    fun refreshCourse()

    fun isCoursePurchased(): Boolean

    fun isCoursePurchasedorPurchasable(): Boolean

    fun isExternalPurchase(): Boolean

    fun openExternalPurchase()
}
