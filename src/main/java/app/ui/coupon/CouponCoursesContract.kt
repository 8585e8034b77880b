package app.ui.coupon

import app.mvp.MvpView

/**
 * MVP contract for paginated coupon course lists.
 */
interface CouponCoursesContract<V : CouponCoursesView> : MvpView<V> {
    /**
     * Loads a page of courses for a coupon code; requestedByLoadMore being true restarts from
     * offset 0.
     */
    fun loadCoupons(requestedByLoadMore: Boolean, searchTerm: String?)

    fun hasMoreData(): Boolean

    fun isLoading(): Boolean
}
