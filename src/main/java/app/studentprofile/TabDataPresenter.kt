/*
 * Loads student-profile tab data for an attached MVP view through the injected data manager. Each
 * loader returns early if the view is detached or an id is null, then shows the empty state. It
 * subscribes on the io scheduler, observes on ui and adds the subscription to the shared
 * CompositeDisposable. Success calls refreshData and then shows the list or a second empty state.
 * A RetrofitException other than 406 packs the call's arguments into a Bundle under a code string
 * for handleError, and showDialog reads that code back to rerun the same loader, so keys and codes
 * must match on both sides.
 */
package app.studentprofile

import android.os.Bundle
import app.data.DelegatingApiService
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.StringUtils
import schedulers.SchedulerProvider
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class TabDataPresenter<V : AssignmentProfileView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StudentProgressView<V> {
    /**
     * Unlike the other loaders, the batch-progress response goes to showBatches with no empty-list
     * branch.
     */
    override fun getAssignmentsList(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) return
        // Null ids stop the call before any view method runs. showDialog depends on this when its
        // bundle is null, because data?.getInt then yields null.
        if (userId == null || tabCategoryId == null) {
            return
        }
        // The empty state is shown before the request starts and stays until a callback replaces
        // it.
        mvpView.showEmptyState()
        compositeDisposable.add(dataManager
            .getBatchProgress(dataManager.userName, userId, tabCategoryId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({response ->
                if (!isViewAttached) return@subscribe
                // refreshData runs first on both the success and the error path, after the
                // attachment check.
                mvpView.refreshData()
                mvpView.showBatches(response.data.responseData)
            }, { throwable->
                if (!isViewAttached) return@subscribe
                mvpView.refreshData()
                // Only RetrofitException reaches handleError. Any other throwable ends here after
                // refreshData.
                if (throwable is RetrofitException) {
                    // 406 responses are not passed to the error handler
                    if (throwable.code == 406)
                        return@subscribe
                    // The bundle holds exactly the arguments of this call so that showDialog can
                    // replay it. The key names must match the ones read there.
                    val bundle = Bundle()
                    bundle.putInt("EXTRA_USER_ID", userId)
                    bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)
                    // This code string selects the branch in showDialog that retries
                    // getAssignmentsList.
                    handleError(throwable, bundle, "API_FETCH_BATCHES_DATA")
                }
            }))
    }

    override fun getSubmissionsList(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) return
        if (userId == null || tabCategoryId == null) {
            return
        }
        mvpView.showEmptyState()
        compositeDisposable.add(dataManager
            .getCoursesTab(dataManager.userName,userId,tabCategoryId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                coursesTabResponse->
                if (!isViewAttached) return@subscribe
                val it = coursesTabResponse
                mvpView.refreshData()
                // The size falls back to 0 when data, responseData or courses is null. For
                // example, a null courses list gives 0 and leads to showEmptyState5. A positive
                // size proves responseData is non-null, so the !! on the next line holds.
                if((it.data?.responseData?.courses?.size ?: 0) > 0){
                    mvpView.showCourses(it.data?.responseData!!.courses)
                } else {
                    mvpView.showEmptyState5()
                }
            }, { throwable ->
                if (!isViewAttached) return@subscribe
                mvpView.refreshData()
                if (throwable is RetrofitException) {
                    if (throwable.code == 406)
                        return@subscribe
                    val bundle = Bundle()
                    bundle.putInt("EXTRA_USER_ID", userId)
                    bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)
                    handleError(throwable, bundle, "API_FETCH_COURSE_DATA")
                }
            }))
    }


    override fun getFilteredAssignments(
        userId: Int?, tabCategoryId: Int?, batchesId: HashSet<Int>,
        coursesId: HashSet<Int>,
        startTime: String?,
        endTime: String?,
        testType: HashSet<Int>
    ) {
        // Here the null check comes before the attachment check, but both return without touching
        // the view.
        if(userId==null||tabCategoryId==null)return
        if (!isViewAttached) return
        mvpView.showEmptyState()
        // The three id sets are turned into request strings by StringUtils.formatIdSet. startTime
        // and endTime are passed on as given, including null.
        compositeDisposable.add(dataManager
            .getProfileBatches(dataManager.userName, userId, tabCategoryId, StringUtils.formatIdSet(batchesId),StringUtils.formatIdSet(coursesId),startTime,endTime,StringUtils.formatIdSet(testType))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response->
                println(" fetch assignment data: ${response.data.responseData.size}")
                if (!isViewAttached) return@subscribe
                mvpView.refreshData()
                // For example, three assignments go to showAssignments and an empty list goes to
                // showEmptyState5.
                if(response.data.responseData.size>0){
                    mvpView.showAssignments(response.data.responseData)
                } else{
                    mvpView.showEmptyState5()
                }
            }, { throwable ->
                if (!isViewAttached) return@subscribe
                println(" error has been thrown")
                mvpView.refreshData()
                if (throwable is RetrofitException) {
                    if (throwable.code == 406)
                        return@subscribe
                    val bundle = Bundle()
                    bundle.putInt("EXTRA_USER_ID", userId)
                    bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)
                    // The HashSets are stored as Serializable so that showDialog can cast them
                    // back to HashSet<Int>.
                    bundle.putSerializable("EXTRA_BATCHES_ID", batchesId)
                    bundle.putSerializable("EXTRA_COURSES_ID", coursesId)
                    bundle.putString("EXTRA_STARTTIME_ID", startTime)
                    bundle.putString("EXTRA_ENDTIME_ID", endTime)
                    bundle.putSerializable("EXTRA_TESTTYPE_ID", testType)
                    handleError(throwable, bundle, "FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL")
                }
            }))
    }


    /**
     * Fetches profile tabs and shows them as pending assignments, using the same empty-check
     * pattern as the filtered loader.
     */
    override fun getAssignments(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached) return
        if(userId==null||tabCategoryId==null)return
        mvpView.showEmptyState()
        compositeDisposable.add(dataManager
            .getProfileTabs(dataManager.userName,userId,tabCategoryId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached) return@subscribe
                mvpView.refreshData()
                if(it.data.responseData.size>0){
                    mvpView.showPendingAssignments(it.data.responseData)
                } else{
                    mvpView.showEmptyState5()
                }
            }, { throwable ->
                if (!isViewAttached) return@subscribe
                mvpView.refreshData()
                if (throwable is RetrofitException) {
                    if (throwable.code == 406)
                        return@subscribe
                    val bundle = Bundle()
                    bundle.putInt("EXTRA_USER_ID", userId)
                    bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)
                    handleError(throwable, bundle, "API_FETCH_ASSIGNMENT_TABS")
                }
            }))
    }


    /**
     * super.showDialog always runs first. A code that matches none of the branches gets only that
     * base behaviour.
     */
    override fun showDialog(data: Bundle?, code: String?) {
        super.showDialog(data, code)
        when (code) {
            "API_FETCH_BATCHES_DATA" -> {
                // Bundle.getInt returns 0 for a missing key, so a present bundle always yields
                // non-null ids. Only a null bundle gives null here.
                val userId = data?.getInt("EXTRA_USER_ID")
                val tabCategoryId = data?.getInt("EXTRA_TAB_CATEGORY_ID")
                getAssignmentsList(userId,tabCategoryId)
            }
            "API_FETCH_COURSE_DATA" -> {
                val userId = data?.getInt("EXTRA_USER_ID")
                val tabCategoryId = data?.getInt("EXTRA_TAB_CATEGORY_ID")
                getSubmissionsList(userId,tabCategoryId)
            }
            "API_FETCH_ASSIGNMENT_TABS" -> {
                val userId = data?.getInt("EXTRA_USER_ID")
                val tabCategoryId = data?.getInt("EXTRA_TAB_CATEGORY_ID")
                getAssignments(userId, tabCategoryId)
            }
            "FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL" ->{
                val userId = data?.getInt("EXTRA_USER_ID")
                val tabCategoryId = data?.getInt("EXTRA_TAB_CATEGORY_ID")
                // The casts target non-null HashSet<Int>, so this branch needs a bundle built by
                // the error path of getFilteredAssignments. A null bundle or a missing key makes
                // the cast throw before the replay.
                val batchesId = data?.getSerializable("EXTRA_BATCHES_ID") as HashSet<Int>
                val coursesId = data?.getSerializable("EXTRA_COURSES_ID") as HashSet<Int>
                val startTime = data?.getString("EXTRA_STARTTIME_ID")
                val endTime = data?.getString("EXTRA_ENDTIME_ID")
                val testType = data?.getSerializable("EXTRA_TESTTYPE_ID") as HashSet<Int>
                getFilteredAssignments(userId,tabCategoryId,batchesId,coursesId,startTime,endTime,testType)
            }
        }
    }


    companion object
}
