/*
 * Pages through a course list from dataManager.getCoursesList and publishes loading, success and
 * error Resources through courseListLiveData. The offset, pageSize, searchQuery, hasMore and
 * loading fields carry paging state from one loadCourses call to the next, so a call with defaults
 * fetches the following page. Each success posts a Pair whose Boolean is the toClear flag, which
 * tells observers whether to replace or append. A failed request stores its arguments in a Bundle
 * for base.handleError, and showDialog reads them back to call loadCourses again. The view model
 * registers itself with base in init.
 */
package app.folder.selection

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import schedulers.SchedulerProvider
import co.classplus.app.data.model.liveClasses.courseList.CourseListModel
import co.classplus.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LiveCourseListViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseDelegate,
) : ViewModel(), BottomSheetView {
    /**
     * Start index of the next page; it grows by pageSize only after a full page.
     */
    private var offset: Int = 0
    /**
     * Set true when a request starts and false in both the success and the error callback.
     */
    var loading: Boolean = false
    var searchQuery: String? = null

    init {
        base.attachView(this)
    }

    private var pageSize: Int = 20
    /**
     * Turns false once a page returns fewer items than pageSize.
     */
    var hasMore: Boolean = true
    private val mutableCourseListLiveData =
        MutableLiveData<Resource<Pair<Boolean, CourseListModel>>>()
    val courseListLiveData: LiveData<Resource<Pair<Boolean, CourseListModel>>>
        get() = mutableCourseListLiveData

    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    fun loadCourses(
        toClear: Boolean,
        selectedCourses: ArrayList<Int>,
        sortBy: Int,
        limit: Int = pageSize,
        offset: Int = this.offset,
        searchQuery: String? = this.searchQuery
    ) {
        // Arguments are stored first so that later default calls and the retry bundle reuse them.
        // toClear then resets offset to 0 even when an offset was passed, so offset 40 with
        // toClear sends 0.
        pageSize = limit
        this.offset = offset
        this.searchQuery = searchQuery
        mutableCourseListLiveData.postValue(Resource.loading())
        loading = true
        if (toClear)
            resetPagination()
        compositeDisposable.add(
            dataManager.getCoursesList(
                dataManager.userName,
                selectedCourses.toString().replace(" ", ""),
                sortBy,
                this.pageSize,
                this.offset,
                this.searchQuery
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(fun(t: CourseListResponseModel) {
                    // With pageSize 20, a page of 20 courses moves offset from 0 to 20 and keeps
                    // hasMore true. A page of 7 sets hasMore false and leaves offset unchanged.
                    loading = false
                    t.courseListModel?.let { response ->
                        response.liveCourseListModel?.let { course ->
                            hasMore = if (course.size < pageSize) false
                            else {
                                this.offset += pageSize
                                true
                            }
                            t.courseListModel?.let {
                                mutableCourseListLiveData.postValue(
                                    Resource.success(
                                        Pair(
                                            toClear, it
                                        )
                                    )
                                )
                                // Because this is an anonymous function, this return leaves only
                                // the callback and skips the error post below.
                                return
                            }
                        }
                    }
                    // Reached when the response carries no course list model or no course list
                    // inside it.
                    mutableCourseListLiveData.postValue(Resource.createError(null))
                }, fun(t: Throwable) {
                    loading = false
                    val e = t as? RetrofitException
                    // A 406 posts nothing after the loading value and skips error handling.
                    if (e?.statusCode == 406) return
                    mutableCourseListLiveData.postValue(Resource.createError(RetrofitErrorWrapper(e)))
                    // The bundle holds the values used for this request, which showDialog passes
                    // back to loadCourses.
                    val bundle = Bundle()
                    bundle.putBoolean(Constants.PARAM_TO_CLEAR, toClear)
                    bundle.putIntegerArrayList(
                        Constants.PARAM_SELECTED_COURSES,
                        selectedCourses
                    )
                    bundle.putInt(Constants.PARAM_SORT_ORDER, sortBy)
                    bundle.putInt(Constants.PARAM_LIMIT, pageSize)
                    bundle.putInt(Constants.PARAM_OFFSET, this.offset)
                    bundle.putString(Constants.PARAM_SEARCH, this.searchQuery)
                    handleError(e, bundle, Constants.API_GET_ALL_COURSE_LIST)
                })
        )
    }

    override fun handleError(e: RetrofitException?, data: Bundle?, apiName: String?) {
        base.handleError(e, data, apiName)
    }

    // Re-runs the API call named by apiName with the parameters saved in data
    override fun showDialog(data: Bundle?, apiName: String?) {
        when (apiName) {
            Constants.API_GET_ALL_COURSE_LIST -> {
                data?.let {
                    loadCourses(
                        it.getBoolean(Constants.PARAM_TO_CLEAR),
                        it.getIntegerArrayList(Constants.PARAM_SELECTED_COURSES)!!,
                        it.getInt(Constants.PARAM_SORT_ORDER),
                        it.getInt(Constants.PARAM_LIMIT),
                        it.getInt(Constants.PARAM_OFFSET),
                        it.getString(Constants.PARAM_SEARCH)
                    )
                }
            }
        }
    }

    companion object Constants {
        const val PARAM_TO_CLEAR = "PARAM_TO_CLEAR"
        const val PARAM_SELECTED_COURSES = "PARAM_SELECTED_COURSES"
        const val PARAM_SORT_ORDER = "PARAM_SORT_ORDER"
        const val PARAM_LIMIT = "PARAM_LIMIT"
        const val PARAM_OFFSET = "PARAM_OFFSET"
        const val PARAM_SEARCH = "PARAM_SEARCH"
        const val API_GET_ALL_COURSE_LIST = "API_GET_ALL_COURSE_LIST"
    }

}
