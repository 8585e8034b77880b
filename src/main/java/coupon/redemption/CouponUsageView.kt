/*
 * Callback that receives each loaded page of redemptions, flagged when it is the first page.
 */
package coupon.redemption

import app.mvp.BaseView
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel

interface CouponUsageView: BaseView {
    fun onCouponsLoaded(isInitialLoad: Boolean, output: CouponRedemptionBaseModel?)
}
