package app.callatra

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
        wrapperType: Int,
        name: String,
        orderId: Long?,
        type: String,
        quantity: Int,
        slug: String,
        planId: Int?,
        variantId: Int?,
        list: ArrayList<Int>
    )

    fun showError(code: Int?, message: String?)
    /**
     * Here list comes before planId, the reverse of OrderView.purchaseCourse, so positional calls
     * cannot be moved between the two.
     */
    fun purchaseCourse(
        wrapperType: String?,
        slug: String?,
        id: Long,
        isResell: Boolean,
        name: String?,
        wrapperTabs: String?,
        position: Int,
        fee: String?,
        validity: String?,
        list: ArrayList<Int>? = null,
        planId: Int? = -1
    )

    /**
     * Defaults mirror OrderView.getOrderIdV2: -1 for planId and variantId, null for list.
     */
    fun getOrderIdV2(
        name: String,
        wrapperType: Int,
        type: String,
        id: Long?,
        slug: String,
        quantity: Int,
        planId: Int? = -1,
        currency: String,
        variantId: Int? = -1,
        list: ArrayList<Int>? = null
    )

    fun getOrderId(
        wrapperType: Int,
        name: String,
        orderId: Long?,
        type: String,
        quantity: Int,
        planId: Int? = -1,
        variantId: Int? = -1
    )
}
