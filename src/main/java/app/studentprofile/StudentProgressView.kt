package app.studentprofile

import app.mvp.MvpView
import java.util.HashSet

/**
 * Progress callbacks for the student profile.
 */
interface StudentProgressView<V: AssignmentProfileView> : MvpView<V>{


    fun showProgressCount(total: Int?, progress: Int?)
    fun showCourseProgress(total: Int?,progress : Int?)
    /**
     * The chosen batch, course and teacher ids and the date range are passed back with the totals.
     */
    fun showBatchSummary(total: Int?, progress: Int?,selectedBatchModel: HashSet<Int>, selectedCourseModel: HashSet<Int>,
                         startDate: String?,
                         endDate : String?,selectedTeacherModel: HashSet<Int> )
    fun showProgressError(total: Int?, progress: Int?)
}
