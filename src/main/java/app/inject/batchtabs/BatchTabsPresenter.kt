/*
 * Contract for loading a batch's tab settings and sending an edited set back, both keyed by batch
 * code.
 */
package app.inject.batchtabs

import app.mvp.BaseView
import app.mvp.MvpView
import com.google.gson.JsonObject

interface BatchTabsPresenter<V : BaseView> : MvpView<V> {

    fun updateBatchTabs(jsonTabsObject: JsonObject, batchCode: String)

    fun fetchBatchTabs(batchCode: String)

}
