/*
 * Declares what BatchPresenter tells its screen: batches or progress to show, the no-progress
 * state, and completed add, delete and status changes.
 */
package app.studentprofile.batches

import app.mvp.BaseView
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel

interface BatchView : BaseView {

    fun showBatches(batches: ArrayList<BatchBaseModel>)
    fun showBatchProgress(batches: ArrayList<BatchProgressModel>)
    fun showEmptyState7()

    fun onStudentAdded()

    fun onStudentDeleted()

    fun onStudentStatusChanged()
}
