package app.batches

import app.mvp.BaseView
import co.classplus.app.data.model.batchV2.BatchesListingModel

/*
    BatchListView contract, called from the presenter
*/
interface BatchListView : BaseView {

    /**
     * refresh true means replace the current list; false means append this page.
     */
    fun showBatches(
            totalBatches: BatchesListingModel.TotalBatchesNew,
            refresh: Boolean
    )
}
