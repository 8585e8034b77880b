/*
 * Presenter contract: fetch a coupon's users, and report loading and paging state.
 */
package app.coupon

import app.mvp.MvpView

interface CouponStudentView<V : CouponStudentListView> : MvpView<V> {

    fun fetchStudents(isRefresh: Boolean,couponCode:String?)

    fun isLoading(): Boolean
    fun hasMore(): Boolean

}
