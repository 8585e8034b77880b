/*
 * View callbacks for the batch tabs screen: show the loaded tab settings and confirm a save.
 */
package app.inject.batchtabs

import app.mvp.BaseView
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings

interface BatchTabsView : BaseView {

    fun showBatchTabs(batchTabsOrderSettings: BatchTabsOrderSettings)

    fun showTabsSaved()

}
