package app.ui.coupon

import app.mvp.BaseView
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel

/**
 * UI callback for coupon course list rendering.
 */
interface CouponCoursesView : BaseView {
    /**
     * loadMore is true when the request started from the first page; response may be null.
     */
    fun showCoupons(loadMore: Boolean, response: CouponStudentBaseModel?)
}
