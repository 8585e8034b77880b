/*
 * Callbacks that the homework students presenter drives: replacing or appending batch students,
 * showing submitted students, and reporting that bulk approval succeeded.
 */
package app.homework

import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.homework.AssignmentStudentDetailsModel
import app.mvp.BaseView

interface AssignmentStudentsView : BaseView {
    fun showStudents(reset: Boolean, students: ArrayList<StudentBaseModel>)

    fun showSubmittedStudents(reset: Boolean, studentInfoModel: AssignmentStudentDetailsModel?)

    fun onApproved()
}
