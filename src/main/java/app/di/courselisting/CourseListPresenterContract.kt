/*
 * Declares what the course list view can ask of its presenter: course, filter and category
 * requests, plus read-only loading and hasMore flags describing course paging.
 */
package app.di.courselisting

import app.mvp.BaseView
import app.mvp.MvpView
import java.util.ArrayList

interface CourseListPresenterContract<V : BaseView> : MvpView<V> {

    fun fetchCourses(
        toClear: Boolean,
        searchQuery: String?,
        queryMap: HashMap<String, String>?,
        filterQueryMap: HashMap<String, String>?,
        sortQueryMap: HashMap<String, String>?
    )

    val loading: Boolean

    val hasMore: Boolean

    fun fetchFilters(type: Int)

    fun fetchCategories(categories: ArrayList<String>)
}
