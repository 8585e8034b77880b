/*
 * Callback that receives the course whose card was tapped.
 */
package course.tab

import co.classplus.app.data.model.videostore.course.CourseBaseModel

interface CourseClickListener {
    fun onCourseClick(course: CourseBaseModel)
}
