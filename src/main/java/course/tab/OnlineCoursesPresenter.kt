/*
 * Loads online courses page by page and passes each page, or an error, to the attached view.
 * fetchCourses builds the request from the query, category, sort and filter sets. It runs the
 * request on the io scheduler and delivers the result on the ui scheduler. A successful page
 * updates offset and hasMore, which the next call reads. Passing true as the first argument
 * restarts from offset 0, and the last query is kept so the error retry can repeat it.
 */
package course.tab

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

class OnlineCoursesPresenter<V : OnlineCoursesView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CoursesPresenter<V> {

    override var isLoading: Boolean = false
    override var hasMore: Boolean = true
    private var searchQuery: String? = null
    private var pageSize = 20
    /**
     * This is the number of courses already requested. It advances by pageSize only after a full
     * page arrives.
     */
    private var offset = 0

    private fun onCoursesLoaded(refresh: Boolean, courseListModel: CourseListModel) {

        // Results that arrive after the view has detached are dropped.
        if (isViewAttached.not()) return
        // A short page marks the end. With pageSize 20, a page of 20 courses moves offset from 0
        // to 20 and keeps hasMore true, while a page of 7 sets hasMore false and leaves offset
        // unchanged. A null course list counts as 0.
        if ((courseListModel.courseList.courses?.size ?: 0) < pageSize) {
            hasMore = false
        } else {
            hasMore = true
            offset += pageSize
        }
        getMvpView().refreshData()
        getMvpView().showCourses(refresh, courseListModel.courseList)
    }

    private fun onCoursesError(
        error: Throwable
    ) {
        if (isViewAttached.not()) return
        getMvpView().refreshData()
        // A 406 response shows the server's own message. Other errors go to the shared handler
        // tagged API_GET_ONLINE_COURSES, and errors that are not RetrofitException are passed to
        // it as null.
        if (error is RetrofitException && error.code == 406) {
            getMvpView().showErrorMessage(error.errorMessage)
        } else {
            handleError(error as? RetrofitException, null, API_GET_ONLINE_COURSES)
        }
    }

    override fun fetchCourses(
        pos: Boolean,
        query: String?,
        categoryId: String?,
        sortId: Int?,
        filterIds: HashSet<Int>,
        categoryIds: HashSet<Int>
    ) {
        this.searchQuery = query
        getMvpView().showEmptyState()
        isLoading = true
        // When pos is true the fetch is a refresh: paging restarts from the first page, and
        // onCoursesLoaded receives the same flag to tell the view.
        if (pos)
            resetPagination()

        // A set is sent as its bracketed text without spaces, so a set of 3 and 5 becomes "[3,5]"
        // in the set's iteration order. An empty set is sent as null.
        val appliedFilters = if (filterIds.size == 0) null  else filterIds.toString().replace(" ", "")
        val appliedCategoryFilters = if (categoryIds.size == 0) null else categoryIds.toString().replace(" ", "")
        // A category overrides the sort and filter arguments, which are then sent as null.
        getCompositeDisposable().add(
            dataManager.getCourseList(
                dataManager.userName,
                categoryId,
                this.searchQuery,
                if(categoryId == null) sortId else null,
                if(categoryId == null) appliedFilters else null,
                if(categoryId == null) appliedCategoryFilters else null,
                pageSize,
                offset
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { response ->
                        onCoursesLoaded(pos, response)
                    }, { error ->
                        onCoursesError(error)
                    }
                )
        )
    }

    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    /**
     * This tag matches the one given to handleError in onCoursesError. The retry refetches from
     * the first page with the saved query and default values for category, sort and filters.
     */
    override fun showDialog(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_GET_ONLINE_COURSES -> fetchCourses(true, searchQuery)
        }
    }

    companion object {
        const val API_GET_ONLINE_COURSES = "API_GET_ONLINE_COURSES"
    }
}
