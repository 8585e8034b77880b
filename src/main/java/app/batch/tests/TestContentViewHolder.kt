/*
 * Fills one row of the batch test list from a TestListContentModel: create inflates
 * item_batch_test, and bind writes the test's name, tutor, type label, time text and attempt
 * controls into the row's views each time RecyclerView binds it. Because rows are recycled, bind
 * resets the visibility of shared views before deciding what to show, and reassigns both click
 * listeners so they refer to the current test. Clicks go to the TestsView passed in, which also
 * decides through isAttemptEnabled whether attempt controls may appear at all.
 */
package app.batch.tests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import co.classplus.app.R
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.utils.AppConstants

import java.util.Locale

import app.extensions.booleanToVisibilityOrGone
import app.extensions.isInvalidLong
import app.extensions.isNonEmptyString
import dateformat.formatDate
import dateformat.formatTime

class TestContentViewHolder(
    view: View
) : TestItemViewHolder(view) {
    companion object {
        /**
         * Inflates with attachToRoot false so that RecyclerView, not the inflater, adds the row to
         * parent.
         */
        fun create(
            parent: ViewGroup
        ): TestContentViewHolder =
            LayoutInflater.from(parent.context)
                .inflate(
                    co.rios.aeqhq.R.layout.item_batch_test, parent, false
                ).run {
                    TestContentViewHolder(this)
                }
    }

    override fun bind(uiModel: TestListUiModel, interactionListener: TestsView) {
        if (uiModel is TestListContentModel) {
            val test : TestBaseModel = uiModel.data
            val view : View = itemView
            val viewHolder : View = view
            viewHolder.findViewById<LinearLayout>(R.id.ll_header_text).visibility = View.GONE
            viewHolder.findViewById<TextView>(R.id.tv_test_name).text = test.testName
            val tutorName = test.tutorName
            viewHolder.findViewById<TextView>(R.id.tv_assignee_name).text =
                viewHolder.context.getString(co.rios.aeqhq.R.string.by_person, tutorName)
            viewHolder.findViewById<TextView>(R.id.tv_test_date).visibility = View.GONE
            val textTestTime = viewHolder.findViewById<TextView>(R.id.tv_test_time)
            textTestTime.setCompoundDrawablesWithIntrinsicBounds(
                co.rios.aeqhq.R.drawable.ic_clock_time_colorsecondarytext,
                0,
                0,
                0
            )
            // One of the three type labels becomes visible when testType matches Online, Offline
            // or Practice; for any other value all three are gone.
            viewHolder.findViewById<LinearLayout>(R.id.ll_online_label).visibility =
                (test.testType == AppConstants.TestType.Online.value).booleanToVisibilityOrGone()
            view.findViewById<LinearLayout>(R.id.ll_offline_label).visibility =
                (test.testType == AppConstants.TestType.Offline.value).booleanToVisibilityOrGone()
            viewHolder.findViewById<LinearLayout>(R.id.ll_practice_label).visibility =
                (test.testType == AppConstants.TestType.Practice.value).booleanToVisibilityOrGone()
            // Offline tests show the starts_at string plus the formatted start time and take the
            // date text from startTime; every other type follows the online rules below.
            if (test.testType == AppConstants.TestType.Offline.value) {
                textTestTime.text = String.format(
                    Locale.getDefault(),
                    "%s %s",
                    viewHolder.context.getString(co.rios.aeqhq.R.string.starts_at),
                    formatTime(test.startTime, view.context)
                )
                viewHolder.findViewById<TextView>(R.id.tv_test_date).text =
                    formatDate(test.startTime, view.context)
            } else {
                when {
                    // For CLP_CMS and TB_CMS online types the time is a range, the formatted start
                    // and end times joined by " - ", or only the start time when endTime is empty.
                    test.onlineTestType == AppConstants.OnlineTestType.CLP_CMS.value || test.onlineTestType == AppConstants.OnlineTestType.TB_CMS.value -> {
                        if (test.endTime.isNonEmptyString()) {
                            textTestTime.text = String.format(
                                Locale.getDefault(),
                                "%s - %s",
                                formatTime(test.startTime, view.context),
                                test.endTime?.let { formatTime(it, view.context) })
                        } else textTestTime.text = String.format(
                            Locale.getDefault(),
                            "%s",
                            formatTime(test.startTime, view.context)
                        )
                    }
                    // Other online tests that have an end time show the ends_at string followed by
                    // the formatted end time.
                    test.endTime.isNonEmptyString() -> {
                        textTestTime.text = String.format(
                            Locale.getDefault(),
                            "%s %s",
                            viewHolder.context.getString(co.rios.aeqhq.R.string.ends_at),
                            formatTime(test.endTime, view.context)
                        )
                    }
                    // With no matching online type and no end time, the time text is cleared.
                    else -> textTestTime.text = ""
                }
                // The date text is only written when endTime is non-empty; otherwise the view
                // keeps whatever text it already held.
                if (test.endTime.isNonEmptyString())
                    viewHolder.findViewById<TextView>(R.id.tv_test_date).text =
                        formatDate(test.endTime, view.context)
            }
            // Both attempt controls start hidden on every bind so a recycled row never keeps
            // controls from a previous test; the block below shows them again only when all its
            // conditions hold.
            viewHolder.findViewById<Button>(R.id.btnAttemptTest).visibility = View.GONE
            viewHolder.findViewById<TextView>(R.id.tvAttemptsLeft).visibility = View.GONE
            // Attempt controls need all four: numberOfAttempts not equal to Int.MIN_VALUE widened
            // to Long, attempts enabled by the listener, an ongoing test, and an Online or
            // Practice type.
            if (test.numberOfAttempts != Int.MIN_VALUE.toLong() && interactionListener.isAttemptEnabled() &&
                test.testDateType == TestBaseModel.TestDateType.OnGoing.ordinal &&
                (test.testType == AppConstants.TestType.Online.value || test.testType == AppConstants.TestType.Practice.value)
            ) {
                when {
                    // When isInvalidLong is true the button shows without a count, labelled as a
                    // reattempt if the test was already attempted.
                    test.numberOfAttempts.isInvalidLong -> {
                        viewHolder.findViewById<TextView>(R.id.tvAttemptsLeft).visibility = View.GONE
                        viewHolder.findViewById<Button>(R.id.btnAttemptTest).apply {
                            visibility = View.VISIBLE
                            setText(co.rios.aeqhq.R.string.label_attempt_test)
                            if (test.isAttempted == AppConstants.YesNoFlag.YES.value)
                                setText(co.rios.aeqhq.R.string.label_reattempt_test)
                        }
                    }
                    // Zero attempts hides both controls, so no attempt is offered.
                    test.numberOfAttempts == 0L -> {
                        viewHolder.findViewById<Button>(R.id.btnAttemptTest).visibility =
                            View.GONE
                        viewHolder.findViewById<TextView>(R.id.tvAttemptsLeft).visibility =
                            View.GONE
                    }
                    else -> {
                        // Practice tests keep the count hidden but still get the button; for an
                        // Online test with 3 attempts the text reads "* 3 " followed by the
                        // attempts_left string.
                        if (test.testType == AppConstants.TestType.Practice.value)
                            viewHolder.findViewById<TextView>(R.id.tvAttemptsLeft).visibility =
                                View.GONE
                        else
                            viewHolder.findViewById<TextView>(R.id.tvAttemptsLeft).visibility =
                                View.VISIBLE
                        viewHolder.findViewById<TextView>(R.id.tvAttemptsLeft).text =
                            String.format(
                                Locale.getDefault(),
                                "* %d ${viewHolder.context.getString(co.rios.aeqhq.R.string.attempts_left)}",
                                test.numberOfAttempts
                            )
                        viewHolder.findViewById<Button>(R.id.btnAttemptTest).apply {
                            visibility = View.VISIBLE
                            setText(co.rios.aeqhq.R.string.label_attempt_test)
                            if (test.isAttempted == AppConstants.YesNoFlag.YES.value)
                                setText(co.rios.aeqhq.R.string.label_reattempt_test)
                        }
                    }
                }
            }
            // The listener is set on every bind, even when the button is hidden, replacing the
            // previous item's listener so it always passes the currently bound test.
            viewHolder.findViewById<Button>(R.id.btnAttemptTest).setOnClickListener {
                interactionListener.onAttemptTest(test)
            }
            viewHolder.setOnClickListener {
                interactionListener.onTestItemClicked(uiModel.data)
            }
        } else {
            // Any model other than TestListContentModel hides the whole row instead of binding it.
            itemView.visibility = View.GONE
        }
    }
}
