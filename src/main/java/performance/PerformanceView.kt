/*
 * Callbacks the performance presenter uses to hand results to the screen: filtered or tab
 * performance, batch progress, batch filter options, course lists, and an empty state used when
 * the performance list is empty.
 */
package performance

import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CourseModel
import co.classplus.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import app.mvp.BaseView

interface PerformanceView: BaseView {
    fun showPerformance(performanceResponseModel: PerformanceResponseModel)
    fun showBatchProgress(model: ArrayList<BatchProgressModel>)
    fun showBatchFilter(batches: List<MyBottomSheetDTO>)
    fun showCourses(model: ArrayList<CourseModel>)
    fun showEmptyState12()

}
