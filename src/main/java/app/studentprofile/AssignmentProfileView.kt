/*
 * View contract for a profile screen that receives course, batch, assignment and
 * pending-assignment lists and can be asked to reload its assignments.
 */
package app.studentprofile

import app.mvp.BaseView
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.data.model.studentprofile.course.CourseModel

interface AssignmentProfileView: BaseView {

    fun showCourses(courses : ArrayList<CourseModel>)
    fun showBatches(model : ArrayList<BatchProgressModel>)

    fun showAssignments(model : ArrayList<AssignmentModel>)
    fun showPendingAssignments(model : ArrayList<AssignmentModel>)
    fun showEmptyState5()
    /** Loads the tab's assignments again (its first load, a retry). */
    fun reloadAssignments()
}
