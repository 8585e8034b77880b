/*
 * Declares the screen callbacks of a course overview on top of BaseView. They cover rendering the
 * overview and its states, validity and price messages, coupon lists, coupon status and maximum
 * discount, loading and errors, upcoming lives, back navigation and updating one course item by
 * index.
 */
package app.course.overview

import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel
import app.mvp.BaseView

interface CourseOverviewView : BaseView {
    /**
     * states is non-null while data may be null, so an implementation has to render states even
     * without overview data.
     */
    fun showCourseOverview(data: GetOverviewModel.OverViewModel?, states: GetOverviewModel.States)
    fun showValidity(code: String, message: String?)
    fun showPriceDetails(code: String, message: String?)
    fun showCourseCoupon(response: CourseCouponsModel?)
    fun showCouponStatusUpdate(isInit: Boolean, couponsModel: CourseCouponsModel?, inOperational: Boolean)
    /**
     * The coupons loaded for one validity plan (priceDetailsId is that plan's id).
     */
    fun showCouponApplied(shouldClearAdapter: Boolean, response: CourseCouponsModel?, priceDetailsId: Int)
    fun showMaxDiscount(coupon: CourseMaxDiscountCouponModel?)
    fun showCourseLoading()
    /**
     * Takes the course's new like status, while showCourseMessage takes raw text.
     */
    fun showCourseError(likeStatus: Int)
    fun showCourseMessage(message: String?)
    fun showUpcomingLives(isShow: Boolean, liveList: ArrayList<UpcomingLiveModel>)
    fun onBackPressed()
    fun showCourseItem(index: Int, obj: CourseListModel.CourseList)
}
