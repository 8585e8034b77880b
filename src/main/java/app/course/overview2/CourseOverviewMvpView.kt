/*
 * Declares the callbacks the course overview presenter uses to push results to its screen.
 */
package app.course.overview2

import co.classplus.app.data.model.videostore.course.CourseDetailModel

import app.mvp.BaseView

interface CourseOverviewMvpView : BaseView {
    fun showCourseDetail(courseDetail: CourseDetailModel?)
    fun showError5(errorMessage: String)
    fun showPurchaseSuccess()
}
