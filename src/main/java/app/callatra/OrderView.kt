package app.callatra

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
     * planId and variantId default to -1 rather than null, so implementations must treat both -1
     * and null as absent.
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

    /**
     * Both code and message are nullable, so implementations must cope with either or both being
     * null.
     */
    fun showError(code: Int?, message: String?)

    /**
     * Unlike getOrderIdV2, planId and variantId here have no defaults and list is required, so
     * every caller passes them explicitly.
     */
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
        planId: Int? = -1,
        list: ArrayList<Int>? = null
    )

    fun updateItemCount(postion: Int, it: Int)
    fun showResellPermissions(postion: Int, it: ArrayList<ResellPermissionModel>)
    fun updateProgress(position: Int, currentProgress: Int)

}
