/*
 * Declares the callbacks that CouponPresenter uses to hand coupon results to the screen: details,
 * delete or active-status changes, and limit updates.
 */
package coupon3

import app.mvp.BaseView
import coupon.CouponResponse
import coupon.DeleteCouponResponse

interface CouponView: BaseView {
    /**
     * wasItForDelete is true for a delete, and then isActive is false; for a status toggle it is
     * false and isActive holds the requested state.
     */
    fun onCouponStatusChanged(
        it: DeleteCouponResponse?,
        wasItForDelete: Boolean?,
        isActive: Boolean
    )

    // changeFor: 0 = minimum cart value, 1 = total limit, 2 = user limit
    fun onCouponLimitUpdated(it: DeleteCouponResponse?, changeFor: Int)
    fun onCouponDetailsReceived(it: CouponResponse?)
}
