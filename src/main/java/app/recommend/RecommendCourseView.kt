/*
 * Extends the base view with callbacks for recommendation errors and success.
 */
package app.recommend

import app.mvp.BaseView

interface RecommendCourseView : BaseView {
    fun showErrorMessage(message: String?)

    fun onRecommendSuccess()
}
