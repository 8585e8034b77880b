package app.batch.timings

import app.mvp.BaseView

/**
 * Callbacks the timing presenter drives after loads and deletes finish.
 */
interface BatchTimingsView : BaseView {
    fun showTimings()
    fun showEmptyTimings()
    fun notifyTimingSelected(pos: Int)
    fun showDeleteProgress()
    fun hideProgress()
    fun onClassDeleted()
}
