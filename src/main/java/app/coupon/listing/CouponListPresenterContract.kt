/*
 * Operations the coupon list screen calls on its presenter: paged loading with an optional search
 * term, status toggle, delete, and reads of the paging state.
 */
package app.coupon.listing

import app.mvp.MvpView

interface CouponListPresenterContract<V: CouponListView> : MvpView<V> {

    fun loadCoupons(refresh: Boolean, couponName: String?)

    fun toggleCouponStatus(code: String?, isActive: Boolean)

    fun deleteCoupon(code: String?)

    fun isHasMore(): Boolean

    fun isLoading(): Boolean
}
