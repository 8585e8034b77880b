/*
 * Presenter calls to fetch a coupon by code, validate a coupon amount, and compare chosen
 * date-times.
 */
package coupon5

import app.mvp.MvpView

import java.util.Calendar

interface CouponContract<V : CouponView> : MvpView<V> {
    fun fetchCouponAmount(amount: Int)
    fun isDateTimeBeforeOrAt(dateCalendar: Calendar, startCalendar: Calendar, hour: Int, min: Int): Boolean
    fun isDateTimeInPast(dateCalendar: Calendar, hour: Int, min: Int): Boolean
    fun fetchCoupon(code: String)
}
