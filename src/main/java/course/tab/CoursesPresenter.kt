package course.tab

import app.mvp.BaseView
import app.mvp.MvpView

interface CoursesPresenter<V : BaseView> : MvpView<V> {
    var isLoading: Boolean
    /**
     * False once a page shorter than the page size arrives.
     */
    val hasMore: Boolean
    fun fetchCourses(
        refresh: Boolean,
        searchQuery: String?,
        category: String? = null,
        folderId: Int? = null,
        filters: HashSet<Int> = HashSet<Int>(),
        categories: HashSet<Int> = HashSet<Int>()
    )
}
