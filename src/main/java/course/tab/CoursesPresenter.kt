/*
 * Contract for a paging course-list presenter: loading and more-pages flags, plus a fetch taking
 * optional search, category, sort and filter arguments.
 */
package course.tab

import app.mvp.BaseView
import app.mvp.MvpView

interface CoursesPresenter<V : BaseView> : MvpView<V> {
    var isLoading: Boolean
    val hasMore: Boolean
    fun fetchCourses(
        pos: Boolean,
        query: String? = null,
        categoryId: String? = null,
        sortId: Int? = null,
        filterIds: HashSet<Int> = HashSet<Int>(),
        categoryIds: HashSet<Int> = HashSet<Int>()
    )
}
