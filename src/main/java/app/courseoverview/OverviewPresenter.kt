/*
 * Declares the presenter operations for the course overview screen: loading states, requesting
 * bundle recommendations and coupon prices, adding courses to a cart and verifying a payment, each
 * bound to a view type extending OverviewView.
 */
package app.courseoverview

import app.mvp.MvpView
import java.util.HashSet

interface OverviewPresenter<V : OverviewView> : MvpView<V> {

    fun loadStates()

    fun addToCart(
        courseId: HashSet<Int>,
        orderId: String?,
        redemptionId: String?,
        totalAmount : Long?,
        couponCode: String?,
        isCouponApplied: Int
    )

    fun fetchBundleCourse(courseId: String?)

    fun fetchCourseCoupons(courseId: String,courseIds: HashSet<Int>?)

    fun verifyPayment(
        orderId: String?,
        razorpayTransactionId: String,
        totalAmount : Long,
        stateName : String?,
        isCouponApplied: Int,
        redemptionId : String?,
        couponCode : String?
    )
}
