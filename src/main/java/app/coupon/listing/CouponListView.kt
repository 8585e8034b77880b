/*
 * Callbacks the presenter uses to deliver results: one for status-toggle and delete outcomes, told
 * apart by isDeleteCall, and one for each loaded page of coupons.
 */
package app.coupon.listing

import app.mvp.BaseView
import coupon.DeleteCouponResponse
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel

interface CouponListView : BaseView {
    fun onStatusUpdated(response: DeleteCouponResponse?, isDeleteCall: Boolean?, hasActivateStatus: Boolean)
    fun showCoupons(refresh: Boolean, couponModel: CouponListingBaseModel?, couponName: String?)
}
