/*
 * Screen callbacks for delivering loaded course data or showing the empty courses state.
 */
package app.courses.presenter

import app.mvp.BaseView
import co.classplus.app.data.model.studentprofile.course.CoursesTabResponse

interface CourseListView: BaseView {
    fun onCoursesLoaded(coursesTabResponse: CoursesTabResponse.Data.ResponseData?)
    fun showEmptyState8()
}
