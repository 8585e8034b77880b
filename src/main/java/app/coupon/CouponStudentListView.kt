/*
 * Declares the callback through which a view receives the fetched coupon users.
 */
package app.coupon

import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel
import app.mvp.BaseView

interface CouponStudentListView : BaseView {

        fun showStudents(isRefresh: Boolean, couponStudentBaseModel: CouponStudentBaseModel?)
}
