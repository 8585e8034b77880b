/*
 * Declares the presenter contract for sending a course recommendation with its message, SMS choice
 * and recipients.
 */
package app.recommend

import app.mvp.BaseView
import app.mvp.MvpView
import co.classplus.app.data.model.videostore.recommendCourse.RecommendUser

interface RecommendCoursePresenter<V : BaseView> : MvpView<V> {
    fun sendRecommendation(
        courseId: Int, title: String, text: String, sendSms: Boolean, recipients: ArrayList<RecommendUser>?
    )
}
