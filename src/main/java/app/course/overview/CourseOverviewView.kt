package app.course.overview

import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel
import app.mvp.BaseView

/**
 * Course overview screen contract; index arguments address items in the shown course list.
 */
interface CourseOverviewView : BaseView {
    fun showCourseOverview(data: GetOverviewModel.OverViewModel, states: GetOverviewModel.States)
    fun showValidity(startDate: String, endDate: String)
    fun showPriceDetails(originalCost: String, discountedCost: String)
    fun showCoupon(data: CourseCouponsModel)
    fun showCouponStatus(isShow: Boolean, coupon: CourseCouponsModel, isApplied: Boolean)
    /**
     * The discount is shown alongside the applied coupon.
     */
    fun showCouponApplied(isShow: Boolean, coupon: CourseCouponsModel, discount: Int)
    fun showMaxDiscount(coupon: CourseMaxDiscountCouponModel)
    fun showCourseLoading()
    /**
     * Takes a string resource id, while showCourseMessage takes raw text.
     */
    fun showCourseError(message: Int)
    fun showCourseMessage(message: String?)
    fun showUpcomingLives(isShow: Boolean, liveList: ArrayList<UpcomingLiveModel>)
    fun onBackPressed()
    fun showCourseItem(index: Int, obj: CourseListModel.CourseList)
}
