/*
 * Declares what a coupon-creation screen must do: show students, errors, an empty state or the
 * created coupon, and report input validity and selection.
 */
package coupon2

import app.mvp.MvpView
import co.classplus.app.data.model.coupon.CouponCreateModel
import com.google.gson.JsonArray

interface CouponCreateView<V : CouponStudentsView> : MvpView<V> {
    fun showStudentList(isAll: Boolean, name: String, batches: HashMap<String, String>)
    fun showError(details : JsonArray, message : String?)
    fun showEmptyState()
    fun showCouponCreated(model: CouponCreateModel, b: Boolean)
    fun isValidInput() : Boolean
    fun isSelectionEnabled() : Boolean
}
