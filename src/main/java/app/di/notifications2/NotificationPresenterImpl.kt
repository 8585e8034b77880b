/*
 * Drives the notification list through three network calls: a paged fetch, marking one
 * notification read, and marking all read. Each request runs on the io scheduler, reports on the
 * ui scheduler and is held in the shared compositeDisposable. pageIndex, pageSize and hasMore
 * carry paging state from one fetchNotifications call to the next. A failure other than a 406
 * RetrofitException stores the call's arguments in a Bundle under the PARAM_ keys and hands it to
 * handleError with an API_ tag; showDialog takes that tag and bundle and runs the call again.
 */
package app.di.notifications2

import android.os.Bundle
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import app.data.DelegatingApiService
import javax.inject.Inject

/**
 * Presenter for the notification list: pages through notifications, marks them read, and replays a
 * failed call when the error dialog hands its saved bundle back.
 */
class NotificationPresenterImpl<V : NotificationView>@Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
                                                                              compositeDisposable: CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationPresenter<V> {

    // ----------- Variables
    private var pageSize = 20
    /**
     * Offset of the next page, in items rather than pages: it advances by pageSize after each full
     * page.
     */
    private var pageIndex = 0

    /**
     * Set false once a page comes back shorter than pageSize, so callers checking canLoadMore stop
     * paging.
     */
    private var hasMore = true
    /**
     * Set true when a fetch starts, but no callback here clears it; only setLoading resets it.
     */
    private var isLoading = false

    //------------------------------------------------------------------------//
    //---------------------------- NOTIFICATION API ----------------------------//
    //------------------------------------------------------------------------//
    override fun fetchNotifications(toClear: Boolean, type: String?) {
        getDeletedAPIUserCallback().showEmptyState()
        isLoading = true
        // The reset has to happen before the request below is built, because pageIndex is read as
        // the request's offset.
        if (toClear) {
            // A clearing fetch restarts from offset zero with paging re-enabled, so the view can
            // replace its list.
            resetPageIndex()
        }

        // A type of null is sent as the text "null", because toString on a null String? yields
        // that text. A user type of -1 is sent as null.
        compositeDisposable.add(dataManager.getNotifications(dataManager.getUserName(),
                pageSize, pageIndex, type.toString().lowercase(), if (dataManager.getUserType() == -1) null else dataManager.getUserType())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ notificationdata ->
                    if (!isViewAttached) {
                        // A result that lands after the view detaches is dropped without advancing
                        // pageIndex, so the same page is requested again on the next fetch.
                        return@subscribe
                    }
                    // Both the response and its list must be non-null, or this callback throws.
                    if (notificationdata.notificationResponse!!.notificationResponseList!!
                                    .size < pageSize) {
                        hasMore = false
                    } else {
                        // Any full page turns paging back on, even after an earlier short page
                        // turned it off.
                        hasMore = true
                        // Example: with pageSize 20, a full page at offset 0 moves the offset to
                        // 20; a page of 15 stops paging and leaves the offset where it was.
                        pageIndex += pageSize
                    }
                    getDeletedAPIUserCallback().refreshData()
                    // The view receives the same toClear flag that decided the reset, along with
                    // the whole response.
                    getDeletedAPIUserCallback().showNotifications(toClear, notificationdata?.notificationResponse)
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    // refreshData runs for every failure, including the 406 ones that stop here.
                    getDeletedAPIUserCallback().refreshData()
                    // Failures of kind 406 are dropped quietly; anything else, including a
                    // non-Retrofit error, shows the error state and goes to handleError.
                    if (throwable !is RetrofitException || throwable.code != 406) {
                        // The error state is shown only for failures that are not a 406
                        // RetrofitException.
                        getDeletedAPIUserCallback().showEmptyState10()
                        val bundle = Bundle()
                        // The type and clear flag are saved so showDialog can run this same fetch
                        // again.
                        bundle.putString(PARAM_TYPE, type)
                        bundle.putBoolean(PARAM_TO_CLEAR, toClear)
                        // A throwable that is not a RetrofitException reaches handleError as null
                        // through the safe cast, with its bundle still attached.
                        handleError(throwable as? RetrofitException, bundle, API_GET_NOTIFICATION_DATA)
                    }
                }
                ))
    }

    /**
     * Success only calls refreshData and leaves the list and paging state untouched, unlike
     * markAllAsRead.
     */
    override fun markAsRead(notificationId: String?) {
        getDeletedAPIUserCallback().showEmptyState()
        val userName = dataManager.getUserName()
        // A null notificationId throws here, before any request is made.
        compositeDisposable.add(dataManager.updateNotificationState(userName, notificationId!!)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ baseData ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    getDeletedAPIUserCallback().refreshData()
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    getDeletedAPIUserCallback().refreshData()
                    // The same 406 rule as the fetch applies here: those failures refresh the view
                    // but build no retry bundle and skip handleError.
                    if (throwable !is RetrofitException || throwable.code != 406) {
                        val bundle = Bundle()
                        // Saved so a retry through showDialog marks the same notification again.
                        bundle.putString(PARAM_NOTIFICATION_ID, notificationId)
                        handleError(throwable as? RetrofitException, bundle, API_MARK_AS_READ)
                    }
                }
                ))
    }

    override fun markAllAsRead() {
        getDeletedAPIUserCallback().showEmptyState()
        compositeDisposable.add(dataManager.updateNotifications(dataManager.getUserName())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ baseData ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    getDeletedAPIUserCallback().refreshData()
                    // After everything is marked read, the list is reloaded from the first page
                    // with the "RECEIVED" type.
                    fetchNotifications(true, "RECEIVED")
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    getDeletedAPIUserCallback().refreshData()
                    if (throwable !is RetrofitException || throwable.code != 406) {
                        val bundle = Bundle()
                        // Nothing is saved in this bundle, since the retry needs no arguments.
                        handleError(throwable as? RetrofitException, bundle, API_MARK_ALL_AS_READ)
                    }
                }
                ))
    }

    /**
     * Returns dataManager.getTutorCount() as it is, with no caching or mapping.
     */
    override fun getDeeplinkSource(): Int {
        return dataManager.getTutorCount()
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * True from construction until a short page arrives; a full page, resetPageIndex or
     * setHasMore(true) turn it back on.
     */
    override fun canLoadMore(): Boolean {
        return hasMore
    }

    /**
     * Changes only hasMore; pageIndex keeps its current offset.
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    //------------------------------------------------------------------------//
    //---------------------------- HELPER METHODS ----------------------------//
    //------------------------------------------------------------------------//
    fun resetPageIndex() {
        // Requests already in compositeDisposable are not cancelled, so a page still in flight
        // will add pageSize to the fresh zero offset when it lands.
        pageIndex = 0
        hasMore = true
    }

    /**
     * Retry entry point for the error dialog: type picks which call to run again, and bundle holds
     * the arguments saved when it failed.
     */
    override fun showDialog(bundle: Bundle?, type: String?) {
        // A null or unrecognised type matches no branch and nothing is replayed.
        when(type){
            // A bundle without PARAM_TO_CLEAR reads as false, so the replay keeps the current
            // offset instead of restarting.
            API_GET_NOTIFICATION_DATA ->
                if(bundle != null){
                    // A missing bundle means nothing is replayed for the two calls that need
                    // arguments.
                    this.fetchNotifications(bundle.getBoolean(PARAM_TO_CLEAR),
                            bundle.getString(PARAM_TYPE))
                }
            API_MARK_AS_READ ->
                if(bundle != null){
                    // Bundle.getString returns null for an absent key, which makes markAsRead
                    // throw before any request.
                    this.markAsRead(bundle.getString(PARAM_NOTIFICATION_ID))
                }
            // This branch never reads the bundle, so it replays even when bundle is null.
            API_MARK_ALL_AS_READ ->
                this.markAllAsRead()
        }
    }

    /**
     * The PARAM_ keys are written by the error handlers and read back by showDialog, and the API_
     * tags link the two; changing a value on one side only breaks replay.
     */
    companion object {
        private const val PARAM_TYPE = "PARAM_TYPE"
        private const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        private const val PARAM_NOTIFICATION_ID = "PARAM_NOTIFICATION_ID"
        private const val API_GET_NOTIFICATION_DATA = "API_GET_NOTIFICATION_DATA"
        private const val API_MARK_AS_READ = "API_MARK_AS_READ"
        private const val API_MARK_ALL_AS_READ = "API_MARK_ALL_AS_READ"
    }

}
