/*
 * Declares the callbacks a view offers on top of BaseView: progress and toast feedback, opening
 * URLs, starting a payment from a signed payload, saving and updating batch tab order, dialogs,
 * navigation, and receiving loaded cart and gateway data.
 */
package app.onlinebatch

import app.mvp.BaseView
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.bundlerecommendation.DataCart
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadData

interface PaymentView : BaseView {
    fun showProgress()
    fun showToast(msg: String?)
    fun openUrl(url: String)
    fun startPayment(p: SignedPayloadData)
    fun saveTabsOrder(resp: BatchTabsOrderSettings)
    /**
     * The position is nullable, so implementations must handle a null tab index.
     */
    fun setSelectedTab(position: Int?)
    /**
     * As with setSelectedTab, the position may be null.
     */
    fun showDialog(id: String, msg: String, postion: Int?)
    fun goBack()
    fun setButtonEnabled(state: Boolean)
    fun updateTabsOrder(it: BatchTabsOrderSettings)
    fun refreshList()
    fun hideKeyboard()
    fun onComplete()
    fun onCartLoaded(item: DataCart)
    fun onGatewaysLoaded(it: GatewaysPayloadResponse)
}
