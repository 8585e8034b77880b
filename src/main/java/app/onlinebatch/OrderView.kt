/*
 * Declares what an order screen's presenter can call on its view: updates to list items by
 * position (quantity, deletion, count, progress, resell permissions), tab selection, two ways to
 * request an order id, placing an order, finishing a purchase and showing errors. Positions are
 * plain Int values that the interface does not range-check, and every method returns Unit.
 */
package app.onlinebatch

import app.mvp.BaseView
import app.mvp.MvpView
import co.classplus.app.data.model.videostore.overview.ResellPermissionModel

/**
 * Presenter-facing contract for an order screen; V is the view type handed to MvpView, bounded by
 * BaseView.
 */
interface OrderView<V : BaseView> : MvpView<V> {
    fun updateQuantity(position: Int, quantity: Int)
    fun deleteItem(position: Int)
    fun selectTab(position: Int)
    /**
     * Compared with getOrderId, this adds the gateway id, a state string and an optional
     * installmentNumbers list that defaults to null.
     */
    fun getOrderIdV2(
        gatewayId: String?,
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        state: String?,
        activeInstallmentId: Int?,
        installmentNumbers: ArrayList<Int>? = null
    )

    fun getOrderId(
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        activeInstallmentId: Int?
    )

    /**
     * Both code and message are nullable, so implementations must cope with either or both being
     * null.
     */
    fun showError(code: Int?, message: String?)

    fun placeOrder(
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        orderId: String?,
        deliveryAddressId: Int?,
        activeInstallmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    )

    /**
     * If activeInstallmentId is omitted it arrives as -1, which is distinct from an explicitly
     * passed null.
     */
    fun purchaseCourse(
        orderId: String,
        razorpayTransactionId: String,
        amount: Long,
        setDefault: Boolean,
        selectedState: String,
        selectedStateKey: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        activeInstallmentId: Int? = -1,
        installmentNumbers: ArrayList<Int>? = null
    )

    fun updateItemCount(postion: Int, it: Int)
    fun showResellPermissions(postion: Int, it: ArrayList<ResellPermissionModel>)
    fun updateProgress(position: Int, currentProgress: Int)

}
