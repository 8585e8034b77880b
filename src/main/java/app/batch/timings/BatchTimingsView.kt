/*
 * Declares the screen callbacks for showing, emptying and deleting a batch's class timings.
 */
package app.batch.timings

import app.mvp.BaseView

interface BatchTimingsView : BaseView {
    fun showTimings()
    fun showEmptyTimings()
    fun onTimingClick(pos: Int)
    fun showDeleteProgress()
    override fun hideProgress()
    fun onClassDeleted()
}
