/*
 * Declares the callbacks the presenter uses to hand back loaded students, course filters, and
 * saved or filter-applied coupons, which may be null.
 */
package coupon2

import app.genericfilters.GenericFiltersModel
import app.mvp.BaseView
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

interface CouponStudentsView : BaseView {
    fun onStudentsLoaded(isRefresh: Boolean, couponResponse: CouponDataResponse?)
    fun onFiltersLoaded(genericFiltersModel: GenericFiltersModel)

    fun onCouponSaved(couponBaseModel: CouponBaseModel?)

    fun onCouponApplied(couponBaseModel: CouponBaseModel?)
}
