/*
 * Declares the coupon actions a presenter offers to a CouponView: reading details, deleting,
 * toggling active status and changing three limits, each keyed by coupon code.
 */
package coupon3

import app.mvp.MvpView

interface CouponMvpPresenter<V: CouponView>: MvpView<V> {

    fun updateActiveStatus(couponCode: String?, isActive: Boolean)
    fun deleteCoupon(couponCode: String?)
    fun getCouponDetails(couponCode: String?)
    fun updateMinCartValue(couponCode: String?, minimumCartValueAllowed: Float?)
    fun updateTotalLimit(couponCode: String?, totalLimit: Int?)
    fun updateUserLimit(couponCode: String?, userLimit: Int?)
}
