/*
 * Declares what the coupon course view must handle: the result of creating a coupon, showing the
 * course selection from string-keyed maps, course count changes and errors from a JSON array, plus
 * two boolean queries about selection.
 */
package coupon4

import app.mvp.MvpView
import co.classplus.app.data.model.coupon.CouponCreateModel
import com.google.gson.JsonArray
import java.util.HashMap

interface CouponCourseContract<V : CouponView> : MvpView<V> {
    fun onCouponCreated(couponCreateModel: CouponCreateModel, success: Boolean)
    fun showCourseSelection(
        enabled: Boolean,
        mins: String?,
        selectedCoursesMap: HashMap<String, String>,
        selectedCoursesTitleMap: HashMap<String, String>,
        selectedCoursesLowestPriceMap: HashMap<String, String>
    )
    fun onCourseCountChanged(coursesCount: Int)
    fun showError(errors: JsonArray, message: String)
    fun isSelectionEnabled(): Boolean
    fun hasSelectedCourses(): Boolean
}
