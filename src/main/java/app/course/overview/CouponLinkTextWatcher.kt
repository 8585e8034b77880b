/*
 * Keeps a coupon link label in step with an input field. Text that matches shows the coupon
 * label's link text and colour; any other text shows the apply text, blue when something is typed
 * and gray when the field is empty.
 */
package app.course.overview

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class CouponLinkTextWatcher(
    private val expectedText: String,
    private val linkView: TextView,
    private val couponModel: CourseCouponsModel,
    private val owner: CourseOverviewFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // The match is exact and case-sensitive: with expectedText "SAVE10", typing "save10" falls
        // to the apply branch.
        if (s.toString().contentEquals(expectedText)) {
            linkView.text = couponModel.data?.label?.linkText
            ViewUtils.setTextColor(linkView, couponModel.data?.label?.linkTextColor, "#009AE0")
        } else {
            linkView.text = owner.getString(R.string.apply_caps)
            // A null Editable becomes the text "null" here, so it counts as typed.
            if (s.toString() != "") {
                linkView.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.intercom_composer_blue))
            } else {
                linkView.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.gray))
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
}
