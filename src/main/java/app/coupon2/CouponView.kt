/*
 * View callbacks: showCoupon receives a found coupon, showError10 the rejected code.
 */
package app.coupon2

import app.mvp.BaseView
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

interface CouponView : BaseView {
    fun showCoupon(coupon: CouponBaseModel)
    fun showError10(code: String)
}
