/*
 * Loads the performance screen's data from the API service on the io scheduler and delivers
 * results to the attached view on the ui scheduler. Each fetch runs only when the view is attached
 * and its required ids are non-null, and its subscription is held in the shared composite
 * disposable. On failure, the request's arguments are packed into a Bundle under a tag and passed
 * to handleError, and showDialog later reads that tag and Bundle to repeat the same fetch. Both
 * callbacks recheck attachment and call refreshData first, since the view may detach while a
 * request is in flight.
 */
package performance

import android.os.Bundle
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.classplus.app.utils.StringUtils
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import java.util.HashSet
import javax.inject.Inject

class PerformancePresenterImpl <V : PerformanceView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PerformancePresenter<V> {

    override fun fetchBatchesData(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached()) return
        if (userId != null && tabCategoryId != null) {
            // The empty state is shown only when both ids are present, unlike fetchCourses, which
            // shows it before the null check.
            mvpView.showEmptyState()
            compositeDisposable.add(dataManager.getBatchProgress(
                    dataManager.getUserName(), userId, tabCategoryId
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui()).subscribe({
                        if (!isViewAttached()) return@subscribe
                        mvpView.refreshData()
                        mvpView.showBatchProgress(it.data.responseData)
                    }, {
                        if (!isViewAttached()) return@subscribe
                        mvpView.refreshData()
                        val bundle = Bundle()
                        // userId and tabCategoryId stay smart-cast to non-null inside this lambda,
                        // because they are parameters covered by the outer check.
                        bundle.putInt(EXTRA_USER_ID, userId)
                        bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                        // handleError receives null for any error that is not a RetrofitException.
                        handleError(
                            if (it is RetrofitException) it else null,
                            bundle,
                            TAG_FETCH_BATCHES_DATA
                        )
                    })
            )
        }
    }

    override fun fetchCourses(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached()) return
        // This runs even when an id is null, in which case no request follows and nothing here
        // replaces the empty state.
        mvpView.showEmptyState()
        if (userId != null && tabCategoryId != null) {
            compositeDisposable.add(dataManager.getCoursesTab(
                    dataManager.getUserName(), userId, tabCategoryId
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui()).subscribe({
                        if (!isViewAttached()) return@subscribe
                        mvpView.refreshData()
                        // Courses are shown only when data, responseData and courses are all
                        // non-null; otherwise the view only gets refreshData.
                        it.data?.responseData?.courses?.let { courses->
                            mvpView.showCourses(courses)
                        }
                    }, {
                        if (!isViewAttached()) return@subscribe
                        mvpView.refreshData()
                        val bundle = Bundle()
                        bundle.putInt(EXTRA_USER_ID, userId)
                        bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                        handleError(
                            if (it is RetrofitException) it else null,
                            bundle,
                            TAG_FETCH_COURSES_DATA
                        )
                    })
            )
        }
    }

    /**
     * Maps each batch to a bottom-sheet option built from its name, a null second argument and its
     * batch id. Unlike the fetch methods, this does not check whether the view is attached.
     */
    override fun showBatchFilters(model: List<BatchProgressModel>) {
        val batches = model.map {
            MyBottomSheetDTO(
                it.name,
                null,
                it.batchId
            )
        }
        mvpView.showBatchFilter(batches)
    }

    override fun fetchPerformanceTabs(userId: Int?, tabCategoryId: Int?, subTabCategoryId: Int?) {
        if (!isViewAttached()) return
        // All three ids must be non-null; otherwise nothing is requested and the view is not
        // refreshed.
        if (userId != null && tabCategoryId != null && subTabCategoryId != null) {
            compositeDisposable.add(dataManager.getPerformance(
                    dataManager.getUserName(), userId, tabCategoryId, subTabCategoryId
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui()).subscribe({
                        if (!isViewAttached()) return@subscribe
                        mvpView.refreshData()
                        // An empty performance list goes to showEmptyState12 instead of
                        // showPerformance.
                        if(it.data.performanceData.size > 0) {
                            mvpView.showPerformance(it)
                        }else
                        {
                            mvpView.showEmptyState12()
                        }
                    }, {
                        if (!isViewAttached()) return@subscribe
                        mvpView.refreshData()
                        if (it is RetrofitException) {
                            // A 406 response gets no retry bundle and no error handling, and
                            // errors that are not RetrofitException are ignored as well.
                            if (it.code != 406) {
                                val bundle = Bundle()
                                bundle.putInt(EXTRA_USER_ID, userId)
                                bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                                bundle.putInt(EXTRA_SUB_TAB_CATEGORY_ID, subTabCategoryId)
                                handleError(
                                    it,
                                    bundle,
                                    TAG_FETCH_PERFORMANCE
                                )
                            }
                        }
                    })
            )
        }
    }

    /**
     * These parameter names differ from the interface's (subjectIds for courseIds, startDate for
     * startTime), but arguments bind by position, so subjectIds carries the course ids.
     */
    override fun fetchFilteredPerformance(
        userId: Int?,
        tabCategoryId: Int?,
        subTabCategoryId: Int?,
        batchIds: HashSet<Int>?,
        subjectIds: HashSet<Int>?,
        startDate: String?,
        endDate: String?,
        testType: HashSet<Int>?
    ) {
        if (!isViewAttached()) return
        if (userId != null && tabCategoryId != null && subTabCategoryId != null) {
            // Each id set is turned into a string by StringUtils.formatIdSet before the call,
            // while the dates are passed through unchanged.
            compositeDisposable.add(dataManager.getPerformanceFiltered(
                    dataManager.getUserName(), userId, tabCategoryId, subTabCategoryId,
                    StringUtils.formatIdSet(batchIds), StringUtils.formatIdSet(subjectIds), startDate, endDate,
                    StringUtils.formatIdSet(testType)
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui()).subscribe({
                        if (!isViewAttached()) return@subscribe
                        mvpView.refreshData()

                        // Unlike fetchPerformanceTabs, the result is shown here even when its
                        // performance list is empty.
                        mvpView.showPerformance(it)

                    }, {
                        if (!isViewAttached()) return@subscribe
                        mvpView.refreshData()
                        if (it is RetrofitException) {
                            if (it.code != 406) {
                                val bundle = Bundle()
                                bundle.putInt(EXTRA_USER_ID, userId)
                                bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                                bundle.putInt(EXTRA_SUB_TAB_CATEGORY_ID, subTabCategoryId)
                                // The sets are stored as Serializable so that showDialog can read
                                // them back and cast them to HashSet<Int>?, and null sets and
                                // dates are stored as null.
                                bundle.putSerializable(EXTRA_BATCHES_ID, batchIds)
                                bundle.putSerializable(EXTRA_COURSES_ID, subjectIds)
                                bundle.putString(EXTRA_STARTTIME_ID, startDate)
                                bundle.putString(EXTRA_ENDTIME_ID, endDate)
                                bundle.putSerializable(EXTRA_TESTTYPE_ID, testType)
                                handleError(
                                    it,
                                    bundle,
                                    TAG_FETCH_FILTERED_PERFORMANCE
                                )
                            }
                        }
                    })
            )
        }
    }

    /**
     * Runs the base handling first, then repeats the fetch named by the tag using the arguments
     * saved in the Bundle; an unknown tag gets only the base handling.
     */
    override fun showDialog(data: Bundle?, t: String?) {
        super.showDialog(data, t)
        when(t) {
            // With a null Bundle every id arrives as null and the fetch returns without a request,
            // while Bundle.getInt yields 0 for a missing key.
            TAG_FETCH_PERFORMANCE ->
                fetchPerformanceTabs(
                    data?.getInt(EXTRA_USER_ID),
                    data?.getInt(EXTRA_TAB_CATEGORY_ID),
                    data?.getInt(EXTRA_SUB_TAB_CATEGORY_ID)
                )

            TAG_FETCH_FILTERED_PERFORMANCE ->
                fetchFilteredPerformance(
                    data?.getInt(EXTRA_USER_ID),
                    data?.getInt(EXTRA_TAB_CATEGORY_ID),
                    data?.getInt(EXTRA_SUB_TAB_CATEGORY_ID),
                    data?.getSerializable(EXTRA_BATCHES_ID) as HashSet<Int>?,
                    data?.getSerializable(EXTRA_COURSES_ID) as HashSet<Int>?,
                    data?.getString(EXTRA_STARTTIME_ID),
                    data?.getString(EXTRA_ENDTIME_ID),
                    data?.getSerializable(EXTRA_TESTTYPE_ID) as HashSet<Int>?
                )

            TAG_FETCH_BATCHES_DATA ->
                fetchBatchesData(data?.getInt(EXTRA_USER_ID), data?.getInt(EXTRA_TAB_CATEGORY_ID))

            TAG_FETCH_COURSES_DATA ->
                fetchCourses(data?.getInt(EXTRA_USER_ID), data?.getInt(EXTRA_TAB_CATEGORY_ID))
        }
    }

    /**
     * Each tag links an error to its retry branch in showDialog, so any tag passed to handleError
     * must match one of the cases there.
     */
    companion object {
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_TAB_CATEGORY_ID = "EXTRA_TAB_CATEGORY_ID"
        private const val EXTRA_SUB_TAB_CATEGORY_ID = "EXTRA_SUB_TAB_CATEGORY_ID"
        private const val EXTRA_BATCHES_ID = "EXTRA_BATCHES_ID"
        private const val EXTRA_COURSES_ID = "EXTRA_COURSES_ID"
        private const val EXTRA_STARTTIME_ID = "EXTRA_STARTTIME_ID"
        private const val EXTRA_ENDTIME_ID = "EXTRA_ENDTIME_ID"
        private const val EXTRA_TESTTYPE_ID = "EXTRA_TESTTYPE_ID"

        private const val TAG_FETCH_BATCHES_DATA = "API_FETCH_PERFORMANCE_BATCHES_DATA"
        private const val TAG_FETCH_COURSES_DATA = "API_FETCH_PERFORMANCE_COURSE_DATA"
        private const val TAG_FETCH_PERFORMANCE = "API_FETCH_PERFORMANCE_TABS"
        private const val TAG_FETCH_FILTERED_PERFORMANCE = "FETCH_PERFORMANCE_FILTER_BATCH_DETAIL"
    }
}
