/*
 * Declares the performance screen's presenter operations: loading batches, courses and performance
 * tabs for a user and tab, filtering performance by batch, course, date range and test type, and
 * turning batches into filter options.
 */
package performance

import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import app.mvp.MvpView

interface PerformancePresenter <V : PerformanceView> : MvpView<V> {
    fun fetchBatchesData(userId: Int?, tabCategoryId: Int?)

    fun fetchCourses(userId: Int?, tabCategoryId: Int?)

    fun showBatchFilters(model: List<BatchProgressModel>)

    fun fetchPerformanceTabs(userId: Int?, tabCategoryId: Int?, subTabCategoryId: Int?)

    fun fetchFilteredPerformance(
        userId: Int?,
        tabCategoryId: Int?,
        subTabCategoryId: Int?,
        batchIds: HashSet<Int>?,
        courseIds: HashSet<Int>?,
        startTime: String?,
        endTime: String?,
        testTypes: HashSet<Int>?
    )
}
