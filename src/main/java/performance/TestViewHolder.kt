/*
 * Binds one RecyclerView row, which is either a filter header or a student test card. bindFilter
 * sets up the header's title, dot and click callback. bindTest fills the test card: its name,
 * tutor, type label, batch or course name, timing line and marks. The courseMode flag decides
 * whether the card shows the course name without timings, or the batch name with a timing line
 * chosen by test type. Taps on the card go to the ItemClickListener passed in.
 */
package performance

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import dateformat.formatDate
import dateformat.formatTime
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import java.util.Locale

class TestViewHolder(
  private val root: View,
  viewType: Int,
  private val courseMode: Boolean,
  private val listener: PerformanceAdapter.ItemClickListener?
) : RecyclerView.ViewHolder(root) {

  fun bindFilter(title: String, clickListener: (adapterPosition: Int) -> Unit, isDotVisible: Boolean) {
    val ivDot = root.findViewById<ImageView>(R.id.iv_dot)
    val tvCount = root.findViewById<AppCompatTextView>(R.id.testsCount)
    val filter = root.findViewById<RelativeLayout>(R.id.ll_filter)

    tvCount.text = title

    if (isDotVisible) ivDot.visibility = View.VISIBLE else ivDot.visibility = View.GONE

    // adapterPosition is read when the tap happens, not when the row is bound, so the callback
    // gets the row's position at that moment.
    filter.setOnClickListener { clickListener(adapterPosition) }
  }

  @SuppressLint("SetTextI18n")
  fun bindTest(test: StudentBatchTest, context: Context?) {
    itemView.setOnClickListener { listener?.onItemClick(test) }

    val tvName = root.findViewById<AppCompatTextView>(R.id.name)
    val tvByTutor = root.findViewById<AppCompatTextView>(R.id.createdByName)
    val tvBullet = root.findViewById<View>(R.id.bullet)
    val tvOnline = root.findViewById<AppCompatTextView>(R.id.testTypeOnline)
    val tvOffline = root.findViewById<AppCompatTextView>(R.id.testTypeOffline)
    val tvPractice = root.findViewById<AppCompatTextView>(R.id.testTypePractice)
    val tvSubjective = root.findViewById<AppCompatTextView>(R.id.testTypeSubjective)
    val tvMarks = root.findViewById<AppCompatTextView>(R.id.marks)
    val tvSubType = root.findViewById<AppCompatTextView>(R.id.batchName)
    val timingsLayout = root.findViewById<LinearLayout>(R.id.ll_timings)
    val tvTimings = root.findViewById<AppCompatTextView>(R.id.tv_timings)

    tvName.text = test.testName

    // Every branch sets the text, so a recycled view never keeps text from an earlier test.
    if (isNonEmptyString(test.tutorName)) tvByTutor.text = "${context?.getString(R.string.by)}${test.tutorName}"
    else tvByTutor.text = ""

    // At most one type label is visible. A testType that matches none of the four values hides all
    // of them.
    tvOnline.visibility = booleanToVisibilityOrGone(test.testType == AppConstants.TestType.Online.value)
    tvOffline.visibility = booleanToVisibilityOrGone(test.testType == AppConstants.TestType.Offline.value)
    tvPractice.visibility = booleanToVisibilityOrGone(test.testType == AppConstants.TestType.Practice.value)
    tvSubjective.visibility = booleanToVisibilityOrGone(test.testType == AppConstants.TestType.Subjective.value)
    // Timings are shown only outside course mode, which is why the timing text below is filled
    // only in the else branch.
    timingsLayout.visibility = booleanToVisibilityOrGone(!courseMode)

    if (courseMode) {
      if (isNonEmptyString(test.courseName)) tvSubType.text=test.courseName
      else tvSubType.text = ""
      tvBullet.visibility = View.GONE
    } else {
      if (isNonEmptyString(test.batchName)) {
        tvBullet.visibility = View.VISIBLE
        tvSubType.text=test.batchName
      } else {
        tvBullet.visibility = View.GONE
        tvSubType.text = ""
      }
      when (test.testType) {
        AppConstants.TestType.Online.value -> {
          when (test.onlineTestType) {
            // These two online sources show a time range from start to end. Any other online test
            // shows only an "ends at" date taken from endTime.
            AppConstants.OnlineTestType.CLP_CMS.value, AppConstants.OnlineTestType.TB_CMS.value -> {
              tvTimings.text = String.format(
                Locale.getDefault(),
                "%s - %s", formatTime(test.startTime, tvTimings.context),
                formatTime(test.endTime, tvTimings.context)
              )
            }
            else -> {
              tvTimings.text = String.format(
                Locale.getDefault(),
                "%s %s", context?.getString(R.string.ends_at),
                formatDate(test.endTime, tvTimings.context)
              )
            }
          }
        }
        // Practice tests and every other non-online type give the same "starts at" line built from
        // startTime.
        AppConstants.TestType.Practice.value -> {
          tvTimings.text = String.format(
            Locale.getDefault(),
            "%s %s", context?.getString(R.string.starts_at),
            formatDate(test.startTime, tvTimings.context)
          )
        }
        else -> tvTimings.text = String.format(
          Locale.getDefault(),
          "%s %s", context?.getString(R.string.starts_at),
          formatDate(test.startTime, tvTimings.context)
        )
      }
    }

    // The colour is set again on every bind so a recycled view does not keep an earlier colour.
    tvMarks.setTextColor(Color.BLACK)
    // A missing score is written back to the model as 0, so the test object itself changes when it
    // is bound.
    if (test.scoredMarks == null) test.scoredMarks = 0f
    // Both numbers are shown with two decimals, and the scored value is bold. For example, 7.5 out
    // of 10 shows as 7.50/10.00, and the decimal separator follows the default locale.
    tvMarks.text = Html.fromHtml(
      String.format(
        Locale.getDefault(),
        "<b>%.2f</>/%.2f", test.scoredMarks, test.maxMarks
      )
    )
  }
}
