/*
 * Shows upcoming live classes in a RecyclerView list and sends taps back to a SheetLiveListener.
 * updateItems fills the private list, and bind derives each row's layout from its model, its
 * neighbours and the current clock. The row before decides whether a day header shows, the last
 * index decides the bottom margin, and a start time that has passed switches the row into its live
 * state. Click handlers look up the model again by absoluteAdapterPosition at tap time. They read
 * userType, isBatchView and the visibility that the last bind left on the go-live button.
 */
package app.ui.upcominglive

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.dpToPx
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.util.DateFormatter
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import java.util.Calendar

/**
 * userType and isBatchView are public vars read during bind and at tap time. Changing them does
 * not rebind rows already on screen, so those rows keep their old labels until the next bind.
 */
class UpcomingLiveSheetAdapter(
    private var sheetLiveListener: SheetLiveListener,
    var userType: Int?,
    var isBatchView: Boolean
) : RecyclerView.Adapter<UpcomingLiveSheetAdapter.UpcomingLiveViewHolder>() {

    /**
     * updateItems is the only writer. Holders index into this list by absoluteAdapterPosition,
     * both in bind (for the previous row) and in click handlers.
     */
    private var upcomingLiveListModelList: ArrayList<UpcomingLiveModel> = arrayListOf()

    override fun getItemCount(): Int = upcomingLiveListModelList.size

    /**
     * With reset false, items are appended for paging. A full refresh is needed because each row's
     * date header depends on the row before it.
     */
    fun updateItems(reset: Boolean, upcomingLiveModelList: ArrayList<UpcomingLiveModel>) {
        if (reset) upcomingLiveListModelList.clear()
        // addAll copies the element references into the adapter's own list, so the caller may
        // reuse or clear its list afterwards.
        upcomingLiveListModelList.addAll(upcomingLiveModelList)
        // Appending also changes which row is last. The old last row had a 54dp bottom margin that
        // must drop to 0, and that only happens if it is rebound.
        notifyDataSetChanged()
    }

    /**
     * Inner, so the holder reads the adapter's list, listener and flags directly instead of taking
     * them as constructor arguments.
     */
    inner class UpcomingLiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llUpcomingView: LinearLayout = itemView.findViewById(R.id.ll_upcoming_view)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_upcoming_live_title)
        val tvSheetDate: TextView = itemView.findViewById(R.id.tv_upcoming_live_sheet_date)
        val tvDate: TextView = itemView.findViewById(R.id.tv_upcoming_live_date)
        val tvGoLive: TextView = itemView.findViewById(R.id.tv_upcoming_go_live)
        val cardContainer: CardView = itemView.findViewById(R.id.card_upcoming)
        val tvScheduleLabel: TextView = itemView.findViewById(R.id.tv_schedule_label)
        val llLiveNowLabel: LinearLayout = itemView.findViewById(R.id.ll_live_now_label)
        val tvLiveNowLabel: TextView = itemView.findViewById(R.id.tv_live_now_label)
        val ivLiveNowPlay: ImageView = itemView.findViewById(R.id.iv_live_now_play)
        val tvTrialLabel: TextView = itemView.findViewById(R.id.tv_trial_label)
        val tvFacultyName: TextView = itemView.findViewById(R.id.tv_faculty_name)
        val ivDot: ImageView = itemView.findViewById(R.id.iv_dot)
        val tvInCourseLabel: TextView = itemView.findViewById(R.id.tv_in_course_label)
        val ivMenu: ImageView = itemView.findViewById(R.id.iv_upcoming_menu)
        val tvAssignee: TextView = itemView.findViewById(R.id.tv_upcoming_assignee)

        init {
            // Only tutors react to a card tap. A trial class shows a toast. Otherwise an edit is
            // offered only while the go-live button is hidden, which means the class is not live
            // or was hidden for an unassigned batch-view user. The check uses the state set by the
            // last bind, not the clock.
            cardContainer.setOnClickListener {
                // Skip taps that land while the holder is detached or being rebound, since the
                // list index would be invalid.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = upcomingLiveListModelList[absoluteAdapterPosition]
                // For any other userType, including null, tapping the card does nothing.
                if (userType == AppConstants.UserType.TUTOR.value) {
                    if (isYesInteger(item.isTrial)) {
                        Toast.makeText(
                            itemView.context,
                            itemView.context.getString(R.string.trial_class_not_editable_msg),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (tvGoLive.visibility != View.VISIBLE) {
                        // The edit permission lives in a different field per view, upcomingDotMenu
                        // in batch view and metadata otherwise. A missing field means no edit.
                        if (isBatchView) {
                            item.upcomingDotMenu?.let {
                                if (isYesInteger(it.canEdit)) {
                                    sheetLiveListener.onEditClass(item, absoluteAdapterPosition)
                                }
                            }
                        } else {
                            item.metadata?.let {
                                if (isYesInteger(it.canEdit)) {
                                    sheetLiveListener.onEditClass(item, absoluteAdapterPosition)
                                }
                            }
                        }
                    }
                }
            }

            // There is no user-type or permission check here. The button can only be tapped while
            // bind has left it visible.
            tvGoLive.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = upcomingLiveListModelList[absoluteAdapterPosition]
                // The model is looked up again at tap time, so after a list update the listener
                // gets the item now at this position, not the one first bound.
                sheetLiveListener.onGoLive(item, absoluteAdapterPosition)
            }
        }

        /**
         * Runs for every bind, including recycled holders. Any view that is not set on every path
         * keeps its value from the previous model.
         */
        fun bind(upcomingLiveModel: UpcomingLiveModel) {
            tvTitle.text = upcomingLiveModel.title
            tvInCourseLabel.text = upcomingLiveModel.courseText

            // Faculty name is only made visible here and never hidden again, so a holder reused in
            // batch view would keep it. isBatchView is set once per adapter in practice.
            if (!isBatchView) {
                tvFacultyName.visibility = View.VISIBLE
                tvFacultyName.text = upcomingLiveModel.liveCard?.text2
            }

            // Only tutors see the course label. For other users it is GONE, which also hides the
            // separator dot below.
            tvInCourseLabel.visibility = booleanToVisibilityOrGone(userType == AppConstants.UserType.TUTOR.value)
            // Set from the model first, then possibly hidden later in the scheduleTime block for
            // live batch-view rows.
            ivMenu.visibility = booleanToVisibilityOrGone(upcomingLiveModel.upcomingDotMenu != null)
            // The separator dot appears only when both the faculty name and the course label are
            // visible.
            ivDot.visibility = booleanToVisibilityOrGone(tvFacultyName.visibility == View.VISIBLE && tvInCourseLabel.visibility == View.VISIBLE)

            // A new listener replaces the old one on every bind. It resolves the item by position
            // at click time rather than capturing upcomingLiveModel.
            ivMenu.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                sheetLiveListener.onMenuClick(ivMenu, upcomingLiveListModelList[absoluteAdapterPosition], absoluteAdapterPosition)
            }

            // With no scheduleTime, none of the header, margin, live-state, date or assignee views
            // are touched in this bind.
            upcomingLiveModel.scheduleTime?.let { time ->
                tvDate.text = DateFormatter.formatMillis(time, DateFormatter.timeFormat)
                // Days are compared as formatted strings, so two times with the same dateFormat
                // output count as the same day.
                val currDateStr = formatDate(time)
                // The header check reads the previous list entry, so it depends on the list being
                // sorted by start time. The first item, or a previous item with no time, yields an
                // empty string, which always shows the header.
                val prevDateStr = if (absoluteAdapterPosition != 0) upcomingLiveListModelList[absoluteAdapterPosition - 1].scheduleTime?.let { formatDate(it) }.orEmpty() else ""
                // The date header is shown only on the first item of each day
                tvSheetDate.visibility = booleanToVisibilityOrGone(prevDateStr.isEmpty() || prevDateStr != currDateStr)

                // The header shows the two-digit day of the month above the short month name, for
                // example "07" over "Jun" in an English locale.
                if (tvSheetDate.isVisible) {
                    tvSheetDate.text = "%s\n%s".format(
                        DateFormatter.formatMillis(time, "dd"),
                        DateFormatter.formatMillis(time, "MMM")
                    )
                    // A row that opens a new day gets 24dp above it. The last row also gets 54dp
                    // below, presumably clearance at the bottom of the sheet.
                    applyMargins(
                        itemView,
                        llUpcomingView,
                        cardContainer,
                        24,
                        0,
                        if (absoluteAdapterPosition == upcomingLiveListModelList.size - 1) 54 else 0
                    )
                } else {
                    // Rows that continue a day drop the outer top gap and only space the card 8dp
                    // from the one above. Both branches set every margin, so recycled holders
                    // never keep stale values.
                    applyMargins(itemView, llUpcomingView, cardContainer, 0, 8, 0)
                }

                // A start time at or before now counts as live: the schedule label hides and the
                // live-now label and go-live button show instead.
                val liveNowVisible = (time - Calendar.getInstance().timeInMillis) <= 0
                // The schedule label and the live-now label are mutually exclusive, and the
                // go-live button follows the live-now label.
                tvScheduleLabel.visibility = booleanToVisibilityOrGone(!liveNowVisible)
                llLiveNowLabel.visibility = booleanToVisibilityOrGone(liveNowVisible)
                tvGoLive.visibility = booleanToVisibilityOrGone(liveNowVisible)
                // The trial label does not depend on the live state, so a live trial class shows
                // both labels.
                tvTrialLabel.visibility = booleanToVisibilityOrGone(isYesInteger(upcomingLiveModel.isTrial))

                // In batch view, a class that is live but not assigned to this user shows neither
                // the go-live button nor the menu. This must run before the next check, which keys
                // off the button still being visible.
                if (isBatchView && tvGoLive.isVisible && !isYesInteger(upcomingLiveModel.isAssignee)) {
                    tvGoLive.visibility = View.GONE
                    ivMenu.visibility = View.GONE
                }
                // In batch view a live class swaps its time for the assignee line and hides the
                // menu. This overrides the menu visibility set earlier in bind.
                if (tvGoLive.isVisible && isBatchView) {
                    // For example, a live batch-view row the user is assigned to shows the
                    // assignee line in place of the time. Its go-live button stays visible, and
                    // its menu is hidden.
                    tvAssignee.visibility = View.VISIBLE
                    tvDate.visibility = View.GONE
                    ivMenu.visibility = View.GONE
                } else {
                    tvAssignee.visibility = View.GONE
                    tvDate.visibility = View.VISIBLE
                }
            }

            upcomingLiveModel.emblem?.let {
                // The clock icon is set only while the time is shown; in batch view a live class
                // hides it above.
                if (tvDate.isVisible) {
                    ViewUtils.setStartIcon(
                        tvDate,
                        it.iconUrl,
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_clock),
                        14.dpToPx(itemView.context)
                    )
                }
            }

            // emblem1 styles the live-now pill and is ignored while the row is not live.
            upcomingLiveModel.emblem1?.let {
                if (llLiveNowLabel.isVisible) {
                    tvLiveNowLabel.text = it.text
                    ViewUtils.setTextColor(
                        tvLiveNowLabel,
                        it.color,
                        ViewUtils.getColor(itemView.context, com.otpless.R.color.white)
                    )
                    // The background is recoloured only for a non-empty color string.
                    // Color.parseColor throws IllegalArgumentException for malformed values such
                    // as "red1".
                    tint(it.bgColor, llLiveNowLabel)
                }
            }

            // emblem2 styles the schedule pill and is ignored while the row is live.
            upcomingLiveModel.emblem2?.let {
                if (tvScheduleLabel.isVisible) {
                    tvScheduleLabel.text = it.text
                    ViewUtils.setTextColor(
                        tvScheduleLabel,
                        it.color,
                        ViewUtils.getColor(itemView.context, R.color.gray_deep_dark)
                    )
                    tint(it.bgColor, tvScheduleLabel)
                }
            }

            // emblem3 styles the trial pill and applies only when isTrial is set.
            upcomingLiveModel.emblem3?.let {
                if (tvTrialLabel.isVisible) {
                    tvTrialLabel.text = it.text
                    ViewUtils.setTextColor(
                        tvTrialLabel,
                        it.color,
                        ViewUtils.getColor(itemView.context, com.otpless.R.color.white)
                    )
                    tint(it.bgColor, tvTrialLabel)
                }
            }

            // Without a cta, the button keeps the text from the layout or from the previous bind.
            upcomingLiveModel.liveCard?.cta?.let {
                tvGoLive.text = it.text
            }

            upcomingLiveModel.emblem4?.let {
                // In batch view the assignee line shows whenever emblem4 is present, regardless of
                // the live state.
                if (isBatchView) {
                    // This can turn the assignee line back on after the scheduleTime block set it
                    // to GONE for a non-live row. The time and the assignee line then show
                    // together.
                    tvAssignee.visibility = View.VISIBLE
                    tvAssignee.text = it.text
                    ViewUtils.setTextColor(
                        tvAssignee,
                        it.color,
                        ViewUtils.getColor(itemView.context, com.otpless.R.color.black)
                    )
                    ViewUtils.setStartIcon(
                        tvAssignee,
                        it.iconUrl,
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_user_vector),
                        14.dpToPx(itemView.context)
                    )
                }
            }
        }
    }

    /**
     * All per-row work happens in bind; position is used only to pick the model.
     */
    override fun onBindViewHolder(holder: UpcomingLiveViewHolder, position: Int) {
        val item = upcomingLiveListModelList[position]
        holder.bind(item)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself. The inflated root
     * carries RecyclerView.LayoutParams, which applyMargins relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingLiveViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.listitem_bottom_sheet_upcoming_live_classes_new, parent, false)
        return UpcomingLiveViewHolder(view)
    }

    /**
     * The model and position passed to every callback are read at tap time. onMenuClick also gets
     * the menu icon view, for example as an anchor.
     */
    interface SheetLiveListener {
        fun onGoLive(upcomingLiveModel: UpcomingLiveModel, position: Int)
        fun onEditClass(upcomingLiveModel: UpcomingLiveModel, position: Int)
        fun onMenuClick(view: View, upcomingLiveModel: UpcomingLiveModel, position: Int)
    }

    /**
     * Builds the per-day key compared in bind. Two times on the same calendar day give equal
     * strings and so share one header.
     */
    private fun formatDate(time: Long): String {
        return DateFormatter.formatMillisWith(time, DateFormatter.dateFormat)
    }

    /**
     * Values are in dp and converted to pixels here. For example, layoutTop 24 becomes 24 times
     * the screen density in pixels. The left and right margins are always reset to 0.
     */
    private fun applyMargins(view: View, layout: LinearLayout, cardView: CardView, layoutTop: Int, cardTop: Int, layoutBottom: Int) {
        // These casts assume llUpcomingView is the item root inside the RecyclerView and the card
        // sits directly in that LinearLayout. Any other layout makes them throw
        // ClassCastException.
        val lp = layout.layoutParams as RecyclerView.LayoutParams
        lp.setMargins(0, layoutTop.dpToPx(view.context), 0, layoutBottom.dpToPx(view.context))
        layout.layoutParams = lp

        val cardLp = cardView.layoutParams as LinearLayout.LayoutParams
        cardLp.setMargins(0, cardTop.dpToPx(view.context), 0, 0)
        cardView.layoutParams = cardLp
    }

    /**
     * When color is null or empty the background drawable is left as it is, so it keeps whatever
     * tint it already had. An accepted value is something like "#FF5722".
     */
    private fun tint(color: String?, view: View) {
        if (color.isNonEmptyString()) {
            ViewUtils.setDrawableColor(view.background, Color.parseColor(color))
        }
    }
}
