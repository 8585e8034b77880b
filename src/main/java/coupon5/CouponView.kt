/*
 * Coupon screen callbacks for a fetched coupon model and a nullable amount-validation flag.
 */
package coupon5

import app.mvp.BaseView

import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

interface CouponView : BaseView {
    fun showCouponAmount(isCouponApplicable: Boolean?)
    fun showCoupon(response: CouponBaseModel?)
}
