/*
 * Loads a leaderboard one page at a time in two forms, a test leaderboard filtered by batch and a
 * course content leaderboard, and pushes each page to the attached view. Both fetch methods share
 * one set of paging fields (offset, pageSize, hasMore, isLoading). A request reads them when it is
 * built, and its success callback either advances offset by a full page or clears hasMore.
 * Requests run on the io scheduler and report on the ui scheduler. On failure the call's arguments
 * go into a Bundle handed to handleError with a tag, and showDialog reads that tag and bundle to
 * repeat the call.
 */
package app.adapter

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.data.model.leaderboard.LeaderboardResponse
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.StringUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.HashSet
import javax.inject.Inject

/**
 * The view, dataManager, schedulerProvider, compositeDisposable and handleError used below come
 * from the supertypes; the constructor only passes the injected services on to BasePresenter.
 */
class LeaderboardPresenterImpl<V : LeaderboardView> @Inject constructor(
    dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LeaderboardPresenter<V> {
    /**
     * Row offset of the next page. It only grows by whole page sizes and goes back to 0 through
     * resetPagination.
     */
    private var offset = 0

    /**
     * Check when data is reloading
     *
     * @return status of data fetching
     */
    private var isLoading = false
    /**
     * Set only by the success path of fetchLeaderboard; fetchCourseLeaderboard leaves it as it
     * was.
     */
    private var sharingText: String? = null
    /**
     * Shared by both leaderboard kinds. fetchLeaderboard may change it; fetchCourseLeaderboard
     * always uses the last value.
     */
    private var pageSize = 20
    /**
     * Starts true so the first page may load. hasMorePages returns it, and only a short page sets
     * it to false.
     */
    private var hasMore = true

    /**
     * isLoading stays true from here until one of the two callbacks resets it, and this method
     * does not check the flag before starting a request. A batchTestId of -1 is sent as null.
     */
    override fun fetchLeaderboard(
        clear: Boolean,
        testId: Int,
        batchTestId: Int,
        batchIds: HashSet<Int>,
        pageSize: Int
    ) {

        // The empty state is shown on every call, including calls for later pages, before any
        // result arrives.
        view.showEmptyState()
        setLoading(true)
        // -1 keeps the current page size
        if (pageSize != -1)
            this.pageSize = pageSize
        if (clear) {
            // Clearing restarts from offset 0 before the request is built, so the request below
            // uses the reset offset.
            resetPagination()
        }
        // The subscription joins compositeDisposable, so disposing or clearing that container
        // cancels the request and neither callback runs.
        compositeDisposable.add(
            dataManager.getLeaderboardStats(
                dataManager.userName, testId, this.pageSize, offset.toLong(),
                if (batchTestId == -1) null else batchTestId.toString(), StringUtils.formatIdSet(
                    batchIds
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    Consumer { leaderboardResponse: LeaderboardResponse ->
                        setLoading(false)
                        // Loading is reset before this check, so the flag is cleared even when the
                        // view has gone.
                        if (!isViewAttached()) {
                            return@Consumer
                        }
                        // A null stats or list counts as zero rows, which ends pagination rather
                        // than failing.
                        val dataCount: Int = if (leaderboardResponse.stats?.leaderboardList != null) {
                            leaderboardResponse.stats.leaderboardList.size
                        } else {
                            0
                        }
                        // A short page marks the end. A full page advances offset by pageSize, so
                        // with pageSize 20 the next call asks for rows 20–39. A final page of
                        // exactly 20 rows costs one extra request that returns empty.
                        if (dataCount < this.pageSize) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            offset += this.pageSize
                        }
                        // refreshData is called on every success, before the share and list
                        // updates below.
                        view.refreshData()
                        // Overwritten on every success, so it becomes null if the latest response
                        // has no sharing data.
                        this.sharingText = leaderboardResponse.stats?.sharingDialogData?.shareMessage
                        // The share action is shown even when sharingText is null; getShareMessage
                        // then returns an empty string.
                        view.setShareVisible(true)
                        leaderboardResponse.stats?.batches?.let { view.showBatches(it) }
                        if (leaderboardResponse.stats?.leaderboardList != null) {
                            // The clear flag of the original call is passed along with the page's
                            // rows.
                            view.showLeaderboard(
                                clear,
                                leaderboardResponse.stats.leaderboardList
                            )
                        }
                    },
                    Consumer { throwable: Throwable ->
                        setLoading(false)
                        if (!isViewAttached()) {
                            return@Consumer
                        }
                        view.refreshData()
                        val e = if (throwable is RetrofitException) throwable else null
                        // A 406 status skips both the error view and the retry bundle. Every other
                        // failure, including non-Retrofit throwables (passed on as null), is
                        // routed to handleError.
                        if (!(e != null && e.statusCode == 406)) {
                            view.showError()
                            val bundle = Bundle()
                            // These keys must match the companion constants read back in
                            // showDialog, or a retry replays with default values.
                            bundle.putBoolean("PARAM_TO_CLEAR", clear)
                            bundle.putInt("PARAM_TEST_ID", testId)
                            bundle.putInt("PARAM_BATCH_TEST_ID", batchTestId)
                            // The set is stored as Serializable and cast back to HashSet<Int> on
                            // retry, so its runtime type must stay a HashSet.
                            bundle.putSerializable("PARAM_BATCH_ID_ARRAY", batchIds)
                            // showDialog matches the tag API_GET_LEADERBOARD to replay this call
                            // from the stored bundle.
                            handleError(e, bundle, API_GET_LEADERBOARD)
                        }
                    })
        )
    }

    /**
     * Takes no page size, so it uses whatever pageSize fetchLeaderboard last set, or 20 if it was
     * never changed. offset and hasMore are the same fields fetchLeaderboard moves, so switching
     * from one kind to the other needs clear = true to start again at row 0.
     */
    override fun fetchCourseLeaderboard(clear: Boolean, courseId: Int, contentId: Int) {
        view.showEmptyState()
        setLoading(true)
        if (clear) {
            resetPagination()
        }
        compositeDisposable.add(
            dataManager.getContentLeaderboard(dataManager.userName, contentId, pageSize, offset,courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { leaderboardResponse: LeaderboardResponse ->
                        setLoading(false)
                        // As in fetchLeaderboard, loading is reset before the attach check.
                        if (!isViewAttached()) return@subscribe

                        // Unlike fetchLeaderboard, a missing stats or list here throws a
                        // null-pointer exception inside the success callback instead of counting
                        // as zero rows.
                        if (leaderboardResponse.stats?.leaderboardList?.size!! < pageSize) {
                            hasMore = false
                        } else {
                            hasMore = true
                            // This is the same step as in fetchLeaderboard: with pageSize 20 and a
                            // full page at offset 40, the next call asks from row 60.
                            offset += pageSize
                        }
                        view.refreshData()
                        view.showLeaderboard(
                            clear,
                            leaderboardResponse.stats?.leaderboardList!!
                        )
                    },
                    { throwable: Throwable ->
                        setLoading(false)
                        if (!isViewAttached()) return@subscribe

                        view.refreshData()
                        val e = if (throwable is RetrofitException) throwable else null
                        // As in fetchLeaderboard, a 406 status skips handleError; on this path
                        // handleError runs without a preceding view.showError call.
                        if (!(e != null && e.statusCode == 406)) {
                            val bundle = Bundle()
                            bundle.putBoolean("PARAM_TO_CLEAR", clear)
                            bundle.putInt("PARAM_COURSE_ID", courseId)
                            bundle.putInt("PARAM_CONTENT_ID", contentId)
                            // showDialog reads the course and content ids back under the
                            // SUBJECTIVE_TEST_LEADERBOARD tag.
                            handleError(e, bundle, SUBJECTIVE_TEST_LEADERBOARD)
                        }
                    })
        )
    }

    override fun isLoading(): Boolean = isLoading

    /**
     * Returns an empty string while no share message has been received.
     */
    override fun getShareMessage(): String = sharingText ?: ""

    override fun hasMorePages(): Boolean {
        return hasMore
    }

    override fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    override fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Also marks more pages as available, so the next scroll may fetch again.
     */
    fun resetPagination() {
        offset = 0
        setHasMore(true)
    }

    /**
     * Replays a failed request from the bundle stored by its error handler. An unknown tag or a
     * null bundle does nothing.
     */
    override fun showDialog(bundle: Bundle?, tag: String?) {
        if (tag == API_GET_LEADERBOARD && bundle != null) {
            // The current pageSize field is passed, so a replay uses the page size in force when
            // it runs. A bundle key that is absent reads back as false or 0, and an absent batch
            // id set makes the non-null cast throw.
            fetchLeaderboard(
                bundle.getBoolean(PARAM_TO_CLEAR),
                bundle.getInt(PARAM_TEST_ID),
                bundle.getInt(PARAM_BATCH_TEST_ID),
                bundle.getSerializable(PARAM_BATCH_ID_ARRAY) as HashSet<Int>,
                pageSize
            )
        } else if (tag == SUBJECTIVE_TEST_LEADERBOARD && bundle != null) {
            // Page size is not part of this replay; fetchCourseLeaderboard uses the shared field.
            fetchCourseLeaderboard(
                bundle.getBoolean(PARAM_TO_CLEAR),
                bundle.getInt(PARAM_COURSE_ID),
                bundle.getInt(PARAM_CONTENT_ID),
            )
        }
    }

    /**
     * These values equal the literal keys written by the error handlers, which is what lets
     * showDialog read those bundles back.
     */
    companion object {
        private const val API_GET_LEADERBOARD = "API_GET_LEADERBOARD"
        private const val SUBJECTIVE_TEST_LEADERBOARD = "SUBJECTIVE_TEST_LEADERBOARD"
        private const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        private const val PARAM_TEST_ID = "PARAM_TEST_ID"
        private const val PARAM_BATCH_TEST_ID = "PARAM_BATCH_TEST_ID"
        private const val PARAM_BATCH_ID_ARRAY = "PARAM_BATCH_ID_ARRAY"
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_CONTENT_ID = "PARAM_CONTENT_ID"
    }
}
