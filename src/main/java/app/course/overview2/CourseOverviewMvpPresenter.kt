/*
 * Declares the actions a course overview screen asks of its presenter.
 */
package app.course.overview2

import app.mvp.BaseView
import app.mvp.MvpView

interface CourseOverviewMvpPresenter<V : BaseView> : MvpView<V> {
    fun getCourseDetail(courseId: Int)
    fun getCourseCount(): Int
    fun purchaseCourse(courseId: Int, razorpayTransactionId: String, amount: Long)
}
