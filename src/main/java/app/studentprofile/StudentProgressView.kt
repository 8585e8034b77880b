/*
 * Presenter contract, bound to an AssignmentProfileView, for fetching assignment and submission
 * lists. The filtered fetch also takes sets of batch, course and teacher ids plus start and end
 * date strings.
 */
package app.studentprofile

import app.mvp.MvpView
import java.util.HashSet

interface StudentProgressView<V: AssignmentProfileView> : MvpView<V>{


    fun getAssignmentsList(total: Int?, progress: Int?)
    fun getSubmissionsList(total: Int?,progress : Int?)
    fun getFilteredAssignments(total: Int?, progress: Int?,selectedBatchModel: HashSet<Int>, selectedCourseModel: HashSet<Int>,
                         startDate: String?,
                         endDate : String?,selectedTeacherModel: HashSet<Int> )
    fun getAssignments(total: Int?, progress: Int?)
}
