/*
 * Loads paged courses, course filters and categories for a course list screen and hands each
 * result to the attached view. Every request is added to the shared disposable, runs on the io
 * scheduler and reports on the ui scheduler. Each callback first checks that the view is still
 * attached. Course paging keeps offset and hasMore between calls, and a true toClear resets them
 * before the request. A failed request packs its arguments into a Bundle under an API tag, and
 * showDialog reads the same keys back to repeat the call.
 */
package app.di.courselisting

import android.os.Bundle
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import java.util.ArrayList
import javax.inject.Inject

class CourseListPresenter<V : CourseListView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CourseListPresenterContract<V> {

    companion object {
        private const val PAGE_SIZE = 20
        /**
         * Sent as the tab tag when fetching filters.
         */
        private const val TAG_CATEGORY = "storeSortAndFilter"
    }

    /**
     * Set true as a course request starts; the success callback clears it.
     */
    override var loading: Boolean = false

    /**
     * Index of the next course page to request; it grows by pageSize after each full page.
     */
    private var offset: Int = 0

    private val pageSize: Int = PAGE_SIZE

    /**
     * Stays true until a page with fewer than pageSize courses comes back.
     */
    override var hasMore: Boolean = true

    override fun fetchCourses(
        toClear: Boolean,
        searchQuery: String?,
        queryMap: HashMap<String, String>?,
        filterQueryMap: HashMap<String, String>?,
        sortQueryMap: HashMap<String, String>?,
    ) {
        if (!isViewAttached)
            return

        view.showEmptyState()
        loading = true

        if (toClear)
            resetPagination()

        // Example: queryMap {a=1, b=2} with filterQueryMap {b=3} sends {a=1} as the query map and
        // {b=3} as the filter map. sortQueryMap is not sent; it only goes into the retry bundle.
        val filterMap = HashMap<String, String>()
        val tempQueryMap = HashMap<String, String>()

        queryMap?.let {
            it.forEach { (key, value) ->
                tempQueryMap[key] = value
            }
        }

        // Keys present in the filter map are moved out of the plain query map
        filterQueryMap?.let {
            it.forEach { (key, value) ->
                if (queryMap != null && tempQueryMap.containsKey(key)) {
                    tempQueryMap.remove(key)
                }
                filterMap[key] = value

            }
        }
        // Null, empty, or the literal text null in any letter case all mean no search term.
        val query = if(searchQuery.isNullOrEmpty() || searchQuery.equals("null", ignoreCase = true)) null else searchQuery

        compositeDisposable.add(
            dataManager.getCoursesMap(
                dataManager.getUserName(),
                offset,
                pageSize,
                query,
                tempQueryMap,
                filterMap,
            )
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { it ->
                        if (!isViewAttached)
                            return@subscribe
                        view.refreshData()
                        loading = false
                        it.courseList.courses?.let {
                            // Example with pageSize 20: a page of 20 moves offset from 0 to 20 and
                            // keeps paging on, while a page of 7 ends paging and leaves offset at
                            // 0. A null course list changes neither value.
                            if (it.size < pageSize) {
                                hasMore = false
                            } else {
                                hasMore = true
                                offset += pageSize
                            }
                        }
                        view.showCourses(toClear, it)
                    },
                    {
                        if (!isViewAttached)
                            return@subscribe
                        view.refreshData()
                        val exception = it as? RetrofitException
                        // A 406 ends the callback with no handling beyond the refresh above.
                        if (exception?.code == 406)
                            return@subscribe
                        // These keys and the API_FETCH_COURSES tag must match what showDialog
                        // reads, or the repeated call gets the wrong arguments.
                        val bundle = Bundle()
                        bundle.putBoolean("PARAM_TO_CLEAR", toClear)
                        bundle.putString("PARAM_SEARCH_QUERY", searchQuery)
                        bundle.putSerializable("PARAM_QUERY_MAP", queryMap)
                        bundle.putSerializable("PARAM_FILTER_QUERY_MAP", filterQueryMap)
                        bundle.putSerializable("PARAM_SORT_QUERY_MAP", sortQueryMap)
                        handleError(
                            exception,
                            bundle,
                            "API_FETCH_COURSES"
                        )
                    }
                )
        )
    }

    override fun fetchFilters(type: Int) {
        if (!isViewAttached)
            return

        view.showEmptyState()
        compositeDisposable.add(
            dataManager.getCourseFiltersByTab(dataManager.getUserName(),TAG_CATEGORY,type)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ genericFiltersModel ->
                    if (!isViewAttached)
                        return@subscribe

                    view.showFilters(genericFiltersModel)
                    view.refreshData()
                }, {
                    if (!isViewAttached)
                        return@subscribe
                    view.refreshData()
                    val retrofitException = it as? RetrofitException
                    if (retrofitException?.code == 406)
                        return@subscribe
                    // Only network errors are passed on for a retry; any other failure ends after
                    // the refresh.
                    retrofitException?.let {
                        if (it.isNetworkError) {
                            val bundle = Bundle()
                            bundle.putInt("PARAM_TAG_CAT_ID", type)
                            handleError(
                                retrofitException,
                                bundle,
                                "API_FETCH_FILTER"
                            )
                        }
                    }
                })
        )
    }

    override fun fetchCategories(categories: ArrayList<String>) {
        if (!isViewAttached)
            return

        // Send the ids as a compact bracketed list without spaces
        var categoryList: String? = null
        if(categories.isNotEmpty())
            // ArrayList.toString gives a form like [12, 34], and dropping every space, including
            // any inside an id, yields [12,34]. Braces inside ids become square brackets. An empty
            // list leaves the value null, and no request is made.
            categoryList = categories.toString().replace(" ", "")
                .replace("{", "[")
                .replace("}", "]")

        if(categoryList.isNullOrEmpty()) {
            return
        }
        compositeDisposable.add(
            dataManager.getCategories(dataManager.getUserName(),categoryList)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ genericFiltersModel ->
                    if (!isViewAttached)
                        return@subscribe

                    val data = genericFiltersModel.data
                    view.showCategories(data?.categories)
                    view.refreshData()
                }, {
                    if (!isViewAttached)
                        return@subscribe
                    view.refreshData()
                    val retrofitException = it as? RetrofitException
                    if (retrofitException?.code == 406)
                        return@subscribe
                    retrofitException?.let {
                        if (it.isNetworkError) {
                            val bundle = Bundle()
                            bundle.putStringArrayList("PARAM_TAG_CAT_LIST", categories)
                            handleError(
                                retrofitException,
                                bundle,
                                "API_FET_CAT"
                            )
                        }
                    }
                })
        )
    }

    /**
     * Called by fetchCourses when toClear is true, so the next request starts again from the first
     * page.
     */
    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    /**
     * Repeats the request named by apiTag, using the arguments stored under the keys set in the
     * error callbacks. A null bundle, the sorting tag or any unknown tag does nothing. For the
     * category tag, a bundle with no list throws.
     */
    override fun showDialog(bundle: Bundle?, apiTag: String?) {
        bundle?.let {
            when (apiTag) {
                "API_FETCH_COURSES" -> fetchCourses(
                    bundle.getBoolean("PARAM_TO_CLEAR"),
                    bundle.getString("PARAM_SEARCH_QUERY"),
                    bundle.getSerializable("PARAM_QUERY_MAP") as HashMap<String, String>?,
                    bundle.getSerializable("PARAM_FILTER_QUERY_MAP") as HashMap<String, String>?,
                    bundle.getSerializable("PARAM_SORT_QUERY_MAP") as HashMap<String, String>?,
                )
                "API_FETCH_FILTER" -> fetchFilters(
                    bundle.getInt("PARAM_TAG_CAT_ID"),
                )

                "API_FET_CAT" -> fetchCategories(
                    bundle.getStringArrayList("PARAM_TAG_CAT_LIST")!!
                )

                "API_FETCH_SORTING" -> {

                }
            }
        }
    }
}
