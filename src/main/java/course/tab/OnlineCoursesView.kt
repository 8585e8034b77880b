/*
 * Callbacks through which the presenter delivers a course page with its refresh flag, or an error
 * message.
 */
package course.tab

import app.mvp.BaseView
import co.classplus.app.data.model.videostore.course.CourseListModel

interface OnlineCoursesView : BaseView {
    fun showCourses(refresh: Boolean, courseList: CourseListModel.CourseList)
    fun showErrorMessage(msg: String)
}
