package app.course.overview

import co.classplus.app.data.model.videostore.content.ContentBaseModel
import app.mvp.BaseView
import app.mvp.MvpView

/**
 * Presenter contract of the course overview: coupons, prices, upcoming lives, likes, library and
 * offline actions, tied to a BaseView type.
 */
interface ContentOfflineView<V : BaseView> : MvpView<V> {

    fun setOfflineMode(isOffline: Boolean)

    fun showContentMessage(id: String)

    /**
     * Maps a content id to its list position so download events can update the right row.
     */
    fun getContentIndex(contentId: String): Int

    fun importCourse(courseId: Int)

    fun showContentTitle(contentIndex: Int, title: String)

    fun setAgoraStatus(isAgora: Int)

    fun deleteLiveClass(sessionId: Int)

    fun applyCoupon(code: String, courseId: Int, redeemId: String?)

    fun likeCourse(courseId: Int, status: Int)

    /**
     * Loads a page of the course's coupons (refresh restarts from the first page); bundlingId may
     * be null when the course has no bundle.
     */
    fun showBatchDetails(
        refresh: Boolean,
        courseId: Int,
        isTutor: Boolean,
        ocvmId: Int,
        bundlingId: Int?
    )

    fun showBatchProgress(totalBatches: Int, downloadedBatches: Int, downloading: Int)

    fun removeCoupon(code: String, redeemId: String)

    fun showDownloadQueued(pos: Int)

    fun showDownloadProgress(pos: Int)

    /**
     * Loads a page of upcoming live classes; refresh restarts from the first page.
     */
    fun loadUpcomingLive(refresh: Boolean, courseId: Int, filter: Boolean?)

    fun isLoading(): Boolean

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
    /** Role checks of the overview: tutors go live and see other faculties' classes, students join. */
    fun canGoLive(): Boolean
    fun canJoinLive(): Boolean
    fun isEnabled(): Boolean
    fun isGuestUser(): Boolean
    fun isScheduledView(): Boolean
    fun shouldTrackCourseView(): Boolean
    fun shouldCheckTestAccess(): Boolean
    fun canShowOtherFaculty(): Boolean

    fun onBuyCourseClicked(courseId: Int)

    /** Loads the course's overview again (after a coupon is applied or removed). */
    fun refreshOverview(courseId: Int)

    fun getOnlineBatchOverview(
        batchId: Int,
        downloadStatus: Boolean,
        pos: Int? = null
    )

}
