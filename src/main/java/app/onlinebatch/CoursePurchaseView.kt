/*
 * Declares the screen callbacks that CoursePurchasePresenter's handlers call with each request's
 * result. Loading, refresh, context and message methods the presenter also uses are inherited
 * through BaseView.
 */
package app.onlinebatch

import co.classplus.app.data.model.bundlerecommendation.DataCart
import co.classplus.app.data.model.bundlerecommendation.GatewaysPayloadResponse
import co.classplus.app.data.model.bundlerecommendation.SignedPayloadData
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import app.mvp.BaseView

interface CoursePurchaseView : BaseView {

    fun showOverview(
        overviewModel: GetOverviewModel.OverViewModel,
        states: GetOverviewModel.States
    )

    fun showError3(msg: String?)

    /**
     * All three values come straight from the cart response data and may be null.
     */
    fun showOrder(orderId: String?, gatewayOrderId: String?, gatewayTimeout: Int?)

    fun showCart(data: DataCart?)

    fun showSignedPayload(data: SignedPayloadData)

    fun showGateways(response: GatewaysPayloadResponse)

    /**
     * Receives null when the coupon response itself was null.
     */
    fun showCoupons(model: CourseCouponsModel?)

    fun showSubscribeSuccess()
}
