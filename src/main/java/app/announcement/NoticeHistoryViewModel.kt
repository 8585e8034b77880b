/*
 * Loads paged notice histories and course announcements, and sends accept/reject actions, exposing
 * each result as a Resource on its own LiveData. Each loader posts loading, subscribes on the io
 * scheduler and observes on ui. Its success handler updates loadedCount and hasMore so the next
 * call requests the following page from that offset. Error handlers pass a Bundle and apiTag to
 * handleError; for history errors, showDialog later reads that bundle back to repeat the load.
 * addDateHeaders and formatDate prepare the items the adapter shows as date sections, and
 * subscriptions go into the injected CompositeDisposable.
 */
package app.announcement

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.MvpViewContract
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import app.util.DateTimeUtils
import schedulers.SchedulerProvider
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.notices.history.AnnouncementHistoryData
import co.classplus.app.data.model.notices.history.GetAnnouncementResponseModel
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.data.model.notices.history.NoticeHistoryModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import javax.inject.Inject

/**
 * MvpViewContract calls are delegated to base, and init attaches this view model to it.
 */
class NoticeHistoryViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
    application: Application,
) : ViewModel(), MvpViewContract by base {

    /**
     * Offset of the next page; it grows by a page's size only when that page was full.
     */
    private var loadedCount: Int = 0
    private var searchQuery: String? = null
    /**
     * hasMore and loading are read by callers; here loading is only cleared, by each result
     * handler, and setting it to true is left to setLoading.
     */
    private var hasMore: Boolean = false
    private var loading: Boolean = false

    init {
        base.attachView(this)
    }

    private val apiTag: String = "Notice_History_API"
    private val batchCodeKey: String = "param_batch_code"
    private val courseIdKey: String = "param_course_id"
    /**
     * Page size sent with every request; reset restores it to 10.
     */
    private var pageSize: Int = 10
    private val historyData = MutableLiveData<Resource<AnnouncementHistoryData>>()
    private val announcementsList = MutableLiveData<Resource<ArrayList<NoticeHistoryItem>>>()
    private val actionResult = MutableLiveData<Resource<Boolean>>()

    fun getAnnouncementsList(): LiveData<Resource<ArrayList<NoticeHistoryItem>>> {
        return announcementsList
    }


    fun getHistoryData(): LiveData<Resource<AnnouncementHistoryData>> {
        return historyData
    }

    // Inserts a date header item before each notice whose date differs from the previous one
    fun addDateHeaders(
        addStatus: Boolean,
        last: NoticeHistoryItem?,
        notices: ArrayList<NoticeHistoryItem>
    ): ArrayList<NoticeHistoryItem> {
        val tempList: ArrayList<NoticeHistoryItem> = arrayListOf()
        // last is the final item already shown, so a page that continues the same date gets no
        // duplicate heading. Example: last dated Monday and notices Monday, Tuesday, Tuesday gives
        // Monday notice, Tuesday header, Tuesday notice, Tuesday notice.
        for (position in notices.indices) {
            val announcement = notices[position]
            val previousAnnouncement: NoticeHistoryItem?
            when {

                // With nothing shown before, the first notice always gets a heading.
                last == null && position == 0 -> {
                    val item = NoticeHistoryItem(notices[position].time, isOnlyHeader = true)
                    tempList.add(item)
                    // Status -1 is neither 0 nor 2, so the adapter renders the item as a normal
                    // notice; this changes the caller's item in place.
                    if (!addStatus) {
                        notices[position].status = -1
                    }
                    tempList.add(notices[position])
                }

                else -> {
                    previousAnnouncement = if (position == 0) last else notices[position - 1]

                    // Dates are compared after conversion to the local day format, so two times on
                    // the same local day share one heading.
                    if (formatDate(announcement.time) != formatDate(previousAnnouncement?.time)) {
                        tempList.add(NoticeHistoryItem(announcement.time, isOnlyHeader = true))
                    }

                    if (!addStatus) {
                        announcement.status = -1
                    }
                    tempList.add(announcement)
                }
            }
        }
        return tempList
    }

    fun getActionResult(): LiveData<Resource<Boolean>> {
        return actionResult
    }

    fun setSearchQuery(searchQuery: String?) {
        this.searchQuery = searchQuery
    }

    fun isHasMore(): Boolean {
        return hasMore
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun isCurrentUserId(user_id: Int): Boolean {
        return user_id == dataManager.getCacheSize()
    }

    fun getDataManager(): DelegatingApiService {
        return dataManager
    }

    /**
     * A null time yields null; otherwise the UTC ISO timestamp is converted to a local date
     * string, which also labels section rows.
     */
    fun formatDate(time: String?): String? {
        return time?.let {
            DateTimeUtils.convertGmtToLocal(
                time,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                DateTimeUtils.dateFormat,
            )
        }
    }

    /**
     * Reports success as true; the response body itself is not read.
     */
    private fun onAcceptSuccess(acceptRejectionResponse: BaseResponseModel) {
        setLoading(false)
        actionResult.postValue(Resource.success(true))

    }

    private fun onAcceptError(throwable: Throwable) {
        setLoading(false)
        val exc = throwable as? RetrofitException
        handleError(exc, null, apiTag)
        actionResult.postValue(Resource.createException(RetrofitErrorWrapper(exc)))
    }


    /**
     * Posts loading, then sends status for the announcement in courseId only when isActive() is
     * true; the outcome arrives through actionResult.
     */
    fun fetchNotices(courseId: Int, announcementId: Int, status: Int) {
        actionResult.postValue(Resource.loading())
        if (isActive()) {
            compositeDisposable.add(
                dataManager.acceptRejectLive(
                    dataManager.getUserName().orEmpty(),
                    courseId,
                    announcementId,
                    status
                ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                    { onAcceptSuccess(it) },
                    { onAcceptError(it) }
                )
            )
        }
    }

    /**
     * Example with pageSize 10: 10 announcements set hasMore and add 10 to loadedCount, while 4
     * clear hasMore and leave the offset. A null announcement list changes neither.
     */
    private fun onHistoryLoaded(historyResponse: NoticeHistoryModel) {
        setLoading(false)
        historyResponse.data?.announcementData?.let { announcements ->
            if (announcements.size < pageSize) {
                hasMore = false
            } else {
                hasMore = true
                loadedCount += announcements.size
            }
        }
        historyData.postValue(Resource.success(historyResponse.data))
    }

    /**
     * The batch code saved in the bundle lets showDialog repeat this same request.
     */
    private fun onHistoryError(batchCode: String?, throwable: Throwable) {
        setLoading(false)
        val bundle = Bundle().apply {
            putString(batchCodeKey, batchCode)
        }
        // Non-Retrofit errors are reported through historyData as well.
        val exc = throwable as? RetrofitException
        handleError(exc, bundle, apiTag)
        historyData.postValue(Resource.createException(RetrofitErrorWrapper(exc)))
    }


    fun loadHistory(batchCode: String?) {
        historyData.postValue(Resource.loading())
        // isActive() picks the endpoint; the student call sends the user type, or null when it is
        // -1.
        val singleObservable = if (isActive()) {
            dataManager.getBatchAnnouncements(
                dataManager.getUserName(),
                batchCode,
                pageSize,
                loadedCount,
                searchQuery
            )
        } else {
            dataManager.getStudentAnnouncements(
                dataManager.getUserName(),
                batchCode, pageSize, loadedCount, searchQuery,
                if (dataManager.getUserType() != -1) dataManager.getUserType() else null
            )
        }
        compositeDisposable.add(
            singleObservable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe(
                    { onHistoryLoaded(it) }, { throwable -> onHistoryError(batchCode, throwable) })
        )
    }

    /**
     * Restarts paging from offset 0 and clears both flags; searchQuery is not touched.
     */
    fun reset() {
        this.loadedCount = 0
        this.pageSize = 10
        this.hasMore = false
        this.loading = false
    }

    /**
     * Only bundles from onHistoryError match, since onAnnouncementsError stores the course id key
     * instead; a match reruns loadHistory with the current loadedCount.
     */
    override fun showDialog(bundle: Bundle?, tag: String?) {
        if (tag == apiTag && bundle?.containsKey(batchCodeKey) == true) {
            val batchCode = bundle.getString(batchCodeKey)
            loadHistory(batchCode)
        }
    }

    /**
     * Shares loadedCount, pageSize and searchQuery with loadHistory; a null query is sent as an
     * empty string.
     */
    fun loadAnnouncements(courseId: Int) {
        announcementsList.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getCourseAnnouncements(
                dataManager.getUserName(),
                courseId, pageSize, loadedCount, searchQuery.orEmpty()
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                { onAnnouncementsLoaded(it) },
                { throwable -> onAnnouncementsError(courseId, throwable) }
            )
        )
    }

    private fun onAnnouncementsLoaded(baseResponse: GetAnnouncementResponseModel) {
        setLoading(false)
        // A page shorter than pageSize ends paging; a full page advances loadedCount by its size.
        if (baseResponse.announcementDataModel?.announcements?.size != null &&
            baseResponse.announcementDataModel?.announcements?.size!! < pageSize
        ) {
            hasMore = false
        } else {
            hasMore = true
            baseResponse.announcementDataModel?.announcements?.let {
                loadedCount += it.size
            }
        }

        announcementsList.postValue(Resource.success(baseResponse.announcementDataModel?.announcements))
    }

    /**
     * The course id is stored for handleError, but showDialog does not act on it.
     */
    private fun onAnnouncementsError(courseId: Int, throwable: Throwable) {
        setLoading(false)
        val exc = throwable as? RetrofitException
        val bundle = Bundle().apply {
            putInt(courseIdKey, courseId)
        }
        handleError(
            exc,
            bundle,
            apiTag
        )
        announcementsList.postValue(Resource.createException(RetrofitErrorWrapper(exc)))
    }
}
