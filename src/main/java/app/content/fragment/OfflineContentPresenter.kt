/*
 * Presenter that pages through a folder's batch content, saves content rows for offline use, and
 * posts access, course-event, analytics and cart-purchase requests through dataManager. Each
 * network call subscribes on the io scheduler, is observed on the ui scheduler and is added to
 * compositeDisposable. Each result handler that touches the view first checks isViewAttached.
 * pageOffset, searchText, isFetching and canLoadMore are shared between fetchContent and the
 * paging getters, and fetchContent always sends the current offset, so listing from the top needs
 * resetPage first. On failure, fetchContent and purchaseCourse store their arguments in a Bundle
 * under an action key, and showDialog reads that key back to repeat the same call.
 */
package app.content.fragment

import android.os.Build
import android.os.Bundle
import app.data.DelegatingApiService
import content.DownloadEntity
import schedulers.SchedulerProvider
import app.util.ErrorLogger
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class OfflineContentPresenter<V : ContentListView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ContentDownloadPresenter<V> {

    /**
     * Offset of the next page to request. It moves forward by pageSize only after a full page, and
     * only resetPage sets it back to 0.
     */
    private var pageOffset: Int = 0
    private var searchText: String? = null
    /**
     * True while a fetchContent request is in flight, and read through isFetchingContent so
     * callers can skip overlapping loads.
     */
    private var isFetching: Boolean = false
    private val pageSize: Int = 20

    /**
     * Starts true so the first page can load. Each successful fetch sets it, and resetPage leaves
     * it unchanged.
     */
    private var canLoadMore = true

    companion object;

    override fun setSearchText(text: String?) {
        this.searchText = text
    }

    /**
     * Fire-and-forget: sends the course, content, content type and device model, and ignores both
     * the result and any error.
     */
    override fun logContentAccess(courseId: Int, contentId: Int, contentType: Int) {
        val requestBody = JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("contentId", contentId)
            addProperty("deviceName", Build.MODEL)
            addProperty("contentType", contentType)
        }

        compositeDisposable.add(
            dataManager.postOfflineContent(dataManager.getUserName(), requestBody)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({}, {})
        )
    }

    /**
     * A failure goes to handleSilentError with the ids in a Bundle under API_POST_COURSE_EVENT. A
     * success does nothing beyond checking whether the view is attached.
     */
    override fun trackContentEvent(courseId: Int, contentId: Int, contentType: Int, folderId: Int) {
        val eventBody = buildContentBody(folderId, contentId, contentType)
        compositeDisposable.add(
            dataManager.postCourseEvent(dataManager.getUserName(), courseId, eventBody)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ isViewAttached() }) { eventError ->
                    if (!isViewAttached()) return@subscribe
                    val bundle = Bundle().apply {
                        putInt("PARAM_COURSE_ID", courseId)
                        putInt("PARAM_FOLDER_ID", folderId)
                        putInt("PARAM_CONTENT_ID", contentId)
                        putInt("PARAM_CONTENT_TYPE", contentType)
                    }
                    handleSilentError(eventError as? RetrofitException, bundle, "API_POST_COURSE_EVENT")
                }
        )
                }

override fun fetchContent(folderId: Int, courseId: Int?, isFreeContent: Int?) {
    // Set before the request and cleared in both handlers, or when the request is disposed as the
    // view detaches, so callers can skip overlapping loads.
    isFetching = true
    view.showEmptyState()

    // A folderId of -1 is sent as null. isFreeContent is sent only when it equals 1; 0, -1 or null
    // send null.
    compositeDisposable.add(
        dataManager.getBatchContent(
            dataManager.getUserName(),
            if (folderId == -1) null else folderId,
            pageSize,
            pageOffset,
            searchText,
            courseId,
            if (isFreeContent != null && isFreeContent == 1) isFreeContent else null
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnDispose { isFetching = false }
            .subscribe({ response ->
                if (!isViewAttached()) return@subscribe

                isFetching = false
                view.refreshData()

                val contentResponse = response.batchContentModel!!
                val fetchedCount = contentResponse.contentList!!.size
                // A short page ends paging. With pageSize 20, a page of 20 items moves pageOffset
                // from 0 to 20 and keeps canLoadMore true. A page of 7 items sets canLoadMore to
                // false and leaves the offset where it was.
                canLoadMore = fetchedCount >= pageSize

                if (canLoadMore) {
                    pageOffset += pageSize
                }

                view.showBatchContent(contentResponse)
            }, { commonError ->
                if (!isViewAttached()) return@subscribe

                isFetching = false
                view.refreshData()

                val retroError = commonError as? RetrofitException
                // An HTTP 406 shows the server's message directly. Any other failure goes to
                // handleError with the request arguments; a throwable that is not a
                // RetrofitException arrives there as null.
                if (retroError != null && retroError.code == 406) {
                    view.showErrorMessage(retroError.errorMessage)
                } else {
                    val args = Bundle().apply {
                        putInt("PARAM_FOLDER_ID", folderId)
                        // Null values are left out of the Bundle, so the containsKey checks in
                        // showDialog turn them back into null.
                        courseId?.let { putInt("PARAM_COURSE_ID", it) }
                        isFreeContent?.let { putInt("PARAM_IS_FREE_CONTENT", it) }
                    }
                    handleError(retroError, args, "API_GET_CONTENT")
                }
            })
    )
}

override fun resetPage() {
    pageOffset = 0
}

override fun hasMorePages(): Boolean {
    return canLoadMore
}

override fun storeDownloadId(id: String) {
    dataManager.setUserId(id)
}

override fun isFetchingContent(): Boolean {
    return isFetching
}

override fun getDownloadStatus(id: String): Int {
    return dataManager.getCountForId(id)
}

override fun downloadContentOffline(contentBaseModel: ContentBaseModel, folderId: Int, mediaId: String?) {
    val download = buildDownloadEntity(contentBaseModel, folderId, mediaId)
    dataManager.saveContentItem(download)
}

/**
 * Maps a content model to the row saved for offline use. The row is a video unless a mediaId is
 * given.
 */
fun buildDownloadEntity(model: ContentBaseModel, folderId: Int, mediaId: String?): DownloadEntity {
    // If model.duration cannot be parsed, the model's own millisecond duration is used instead.
    val durationInLong = try {
        ErrorLogger.parseDurationMillis(model.duration)
    } catch (ex: Exception) {
        model.durationInMiliSecond
    }

    val contentStatus = model.status ?: -1

    val entity = DownloadEntity(
        model.id.toString(),
        model.name,
        model.description,
        contentStatus,
        AppConstants.ContentType.VIDEO.value.toString(),
        model.url,
        folderId,
        model.vidKey,
        durationInLong,
        model.courseName,
        model.expiryDate,
        0,
        0L,
        model.originalCourseId
    ).apply {
        setHostType(model.host)
        setLastSeek(model.lastSeek)
        setVideoCountAvailable(model.videoCountAvailable ?: -1)
        setVideoDurationAvailable(model.videoDurationAvailable)
        setVideoMaxDuration(model.videoMaxDuration)
        setVideoMaxCount(model.videoMaxCount)
        // A maximum of -1 sets the limited flag to 0, and any other value, null included, sets it
        // to 1. For example, a null videoMaxCount gives videoCountLimited 1.
        setVideoCountLimited(if (model.videoMaxCount?.equals(-1) == true) 0 else 1)
        setVideoDurationLimited(if (model.videoMaxDuration?.equals(-1L) == true) 0 else 1)
        setSecuredDownloads(model.securedDownloads)
        // The play count, watched duration, key and encryption fields all start at -1 or "-1".
        setPlayCount(-1)
        setWatchedDuration(-1L)
        setLicenseKey("-1")
        setKeyId("-1")
        setEncryptionKey("-1")
        setEncryptionType(-1)
        setEncryptionIv("-1")
    }

    // With a mediaId the row becomes a document and carries the flag for downloading the PDF
    // outside the app.
    mediaId?.let {
        entity.setMediaId(it)
        entity.setType(AppConstants.ContentType.DOCUMENT.value.toString())
        entity.setAllowOutSideAppPdfDownload(model.isAllowOutSideAppPdfDownload)
    }

    return entity
}

override fun getSearchText(): String? = searchText

/**
 * Repeats a failed request from the Bundle its error handler stored. A null action or an unlisted
 * action does nothing.
 */
override fun showDialog(bundle: Bundle?, action: String?) {
    if (action == null) return

    when (action) {
        "API_GET_CONTENT" -> {
            // Reads back the keys written by the fetchContent error handler; an absent course id
            // or free-content flag becomes null.
            bundle!!.let {
                fetchContent(
                    it.getInt("PARAM_FOLDER_ID"),
                    if (it.containsKey("PARAM_COURSE_ID")) it.getInt("PARAM_COURSE_ID") else null,
                    if (it.containsKey("PARAM_IS_FREE_CONTENT")) it.getInt("PARAM_IS_FREE_CONTENT") else null
                )
            }
        }

        "API_PURCHASE_COURSE" -> {
            bundle?.let {
                purchaseCourse(
                    orderId = it.getString("PARAM_ORDER_ID", ""),
                    razorpayTransactionId = it.getString("PARAM_TRANSACTION_ID", ""),
                    amount = it.getLong("PARAM_AMOUNT"),
                    setDefault = it.getBoolean("PARAM_SET_DEF"),
                    selectedState = it.getString("PARAM_SELECTED_STATE_NAME", ""),
                    stateKey = it.getString("PARAM_SELECTED_STATE_KEY")
                )
            }
        }

        "API_POST_COURSE_EVENT" -> {
            bundle?.let {
                val courseId = it.getInt("PARAM_COURSE_ID")
                val folderId = it.getInt("PARAM_FOLDER_ID")
                val contentType = it.getInt("PARAM_CONTENT_TYPE")
                buildContentBody(courseId, folderId, contentType)
            }
        }
    }
}

/**
 * JSON body of folder, content and content type, used when posting course events.
 */
fun buildContentBody(folderId: Int, contentId: Int, contentType: Int): JsonObject {
    return JsonObject().apply {
        addProperty("folderId", folderId)
        addProperty("contentId", contentId)
        addProperty("contentType", contentType)
    }
}

/**
 * Submits the cart subscription for a completed payment. On success it can save the selected state
 * as a preference and then asks the view to refresh the course.
 */
fun purchaseCourse(
    orderId: String,
    razorpayTransactionId: String,
    amount: Long,
    setDefault: Boolean,
    selectedState: String,
    stateKey: String?
) {
    view.showEmptyState()

    compositeDisposable.add(
        dataManager.subscribeCart(
            dataManager.getUserName(),
            buildPurchaseBody(orderId, razorpayTransactionId, amount, selectedState)
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ cartResponse ->
                if (!isViewAttached()) return@subscribe

                view.refreshData()

                // Only when setDefault is true is stateKey mapped to selectedState in preferences.
                if (setDefault) {
                    dataManager.setPrefStringPair(stateKey, selectedState)
                }

                view.refreshCourse()

            }, { commonError ->
                if (!isViewAttached()) return@subscribe

                view.refreshData()

                // Every argument goes into the Bundle so that showDialog can call purchaseCourse
                // again with the same values.
                val args = Bundle().apply {
                    putString("PARAM_ORDER_ID", orderId)
                    putString("PARAM_TRANSACTION_ID", razorpayTransactionId)
                    putLong("PARAM_AMOUNT", amount)
                    putBoolean("PARAM_SET_DEF", setDefault)
                    putString("PARAM_SELECTED_STATE_NAME", selectedState)
                    putString("PARAM_SELECTED_STATE_KEY", stateKey)
                }
                handleError(commonError as? RetrofitException, args, "API_PURCHASE_COURSE")
            })
    )
}

fun buildPurchaseBody(
    orderId: String,
    transactionId: String,
    totalAmount: Long,
    state: String
): JsonObject {
    // isCouponApplied is always sent as 0, and the transaction id is sent under
    // paymentTransactionId.
    return JsonObject().apply {
        addProperty("orderId", orderId)
        addProperty("paymentTransactionId", transactionId)
        addProperty("totalAmount", totalAmount)
        addProperty("state", state)
        addProperty("isCouponApplied", 0)
    }
}

override fun canAttemptTest(): Boolean = isStudent()

// No organisation setting in this tree turns the Testbook tests on.
override fun isTestbookEnabled(): Boolean = false

/**
 * A null folderId, source or extra becomes a JSON null through Gson's addProperty. The event is
 * posted with the auth token rather than the user name, and the result and any error are ignored.
 */
override fun logEvent(eventId: Int, courseId: Int, isPurchased: Int, folderId: Int?, contentId: Int, contentType: Int, source: String?, extra: String?) {
    val body = JsonObject().apply {
        addProperty("eventId", eventId)
        addProperty("courseId", courseId)
        addProperty("isPurchased", isPurchased)
        addProperty("folderId", folderId)
        addProperty("contentId", contentId)
        addProperty("contentType", contentType)
        addProperty("source", source)
        addProperty("extra", extra)
    }
    compositeDisposable.add(
        dataManager.postAnalyticsEvent(dataManager.getAuthToken(), body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({}, {})
    )
}

/**
 * Deletes the saved content row with this id through dataManager.
 */
override fun removeDownloadEntry(id: String) {
    dataManager.deleteContent(id)
}

/**
 * Goes through downloadContentOffline, so courseId becomes the row's folder id and localPath
 * becomes its media id, which marks the row as a document.
 */
override fun updateContentStatus(contentBaseModel: ContentBaseModel, courseId: Int, localPath: String) {
    downloadContentOffline(contentBaseModel, courseId, localPath)
}
}
