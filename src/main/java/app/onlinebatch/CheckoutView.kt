/*
 * Declares what a checkout presenter can call on its MVP view: enabling or removing items by
 * integer, two ways to request an order id, placing the order, finishing a purchase with a payment
 * transaction id, and showing errors. Every method returns Unit, so no result comes back to the
 * caller through these calls.
 */
package app.onlinebatch

import app.mvp.BaseView
import app.mvp.MvpView
import java.util.ArrayList

/**
 * Checkout counterpart of OrderView sharing the order-id and placeOrder signatures.
 */
interface CheckoutView<V : BaseView> : MvpView<V> {
    fun setItemEnabled(item: Int, state: Boolean)
    fun removeItem(item: Int)
    fun placeOrder(
        courseId: Int,
        redemptionId: String?,
        orderAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        orderId: String?,
        addressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    )

    fun showError(code: Int?, message: String?)
    /**
     * Here the installment numbers come before the installment id, the reverse of
     * OrderView.purchaseCourse, so positional calls cannot be moved between the two.
     */
    fun purchaseCourse(
        orderId: String,
        razorpayTransactionId: String,
        amount: Long,
        setDef: Boolean,
        selectedState: String,
        selectedStateKey: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        installmentNumbers: ArrayList<Int>? = null,
        installmentId: Int? = -1
    )

    /**
     * Unlike getOrderId, this also takes a gateway code, a state string and an installmentNumbers
     * list that defaults to null when omitted.
     */
    fun getOrderIdV2(
        gatewayCode: String?,
        courseId: Int,
        redemptionId: String?,
        orderAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        addressId: Int?,
        state: String?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>? = null
    )

    /**
     * Takes only a single installmentId, with no gateway, state or installment-number list.
     */
    fun getOrderId(
        courseId: Int,
        redemptionId: String?,
        orderAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        addressId: Int?,
        installmentId: Int?
    )
}
