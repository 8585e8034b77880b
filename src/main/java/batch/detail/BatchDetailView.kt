/*
 * Callbacks the batch detail presenter uses to render tab order settings, the batch overview list
 * model and one resource status response.
 */
package batch.detail

import app.mvp.BaseView

import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings

interface BatchDetailView : BaseView {
    fun showTabSettings(tabSettings: BatchTabsOrderSettings)
    fun showBatchDetail(batchDetails: BatchList)
    fun showResourceStatus(resourceStatus: ResourceStatusResponseModel)
}
