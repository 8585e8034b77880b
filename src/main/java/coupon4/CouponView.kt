/*
 * Callbacks CouponPresenter uses to hand course pages, created or updated coupons, and
 * sort-and-filter options to the screen.
 */
package coupon4

import app.genericfilters.GenericFiltersModel
import app.mvp.BaseView

import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

interface CouponView : BaseView {
    fun showCourses(isLoadMore: Boolean, response: CourseListModel?)
    fun onCouponCreated(couponBaseModel: CouponBaseModel?)
    fun onCouponUpdated(couponBaseModel: CouponBaseModel?)
    fun showSortAndFilters(genericFiltersModel: GenericFiltersModel)
}
