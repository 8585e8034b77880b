/*
 * Presenter contract for paging through coupon redemptions: paging state and fetch.
 */
package coupon.redemption

import app.mvp.MvpView

interface CouponUsageContract<V : CouponUsageView>: MvpView<V> {

    fun hasMorePages(): Boolean
    fun isLoading():Boolean
    fun fetchRedemptions(isInitialLoad: Boolean, couponCode: String?)
}
