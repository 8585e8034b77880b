/*
 * Declares the presenter side of the coupon screen: applying a code.
 */
package app.coupon2

import app.mvp.MvpView

interface CouponContract<V : CouponView> : MvpView<V> {
    fun applyCoupon(code: String)
}
