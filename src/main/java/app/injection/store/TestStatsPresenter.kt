/*
 * Declares a presenter that fetches test stats for a course, a batch test and a content id.
 */
package app.injection.store

import app.mvp.BaseView
import app.mvp.MvpView

interface TestStatsPresenter<V : BaseView> : MvpView<V> {
    fun fetchTestStats(courseId: Int, batchTestId: String, contentId: Int)
}
