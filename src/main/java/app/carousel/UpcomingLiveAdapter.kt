package app.carousel

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.util.DateFormatter
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import androidx.core.content.ContextCompat
import java.util.Calendar

/**
 * Feeds a ViewPager with one card per UpcomingLiveModel. The isTrial flag chooses between two
 * layouts inside the same inflated view: a trial strip with a background image, or an upcoming
 * strip with a join row.
 */
class UpcomingLiveAdapter(
    private val context: Context,
    private val items: ArrayList<UpcomingLiveModel?>?,
    private val showText2: Boolean,
    private val isTrial: Boolean,
    private val source: String?,
    private val batchId: Int
) : PagerAdapter() {

    /**
     * These helpers take the adapter as an explicit argument, so they read its context, batchId,
     * source and isTrial through that reference.
     */
    companion object {
        /**
         * If the item has no CTA, the button keeps whatever text it already shows. The button is
         * made visible either way.
         */
        private fun setCtaText(item: UpcomingLiveModel?, btnGoLive: TextView) {
            item?.liveCard?.cta?.let { btnGoLive.text = it.text }
            btnGoLive.visibility = View.VISIBLE
        }


        /**
         * Sends the click to analytics first and then navigates. In trial mode it opens course
         * details for the first course. Otherwise it follows the CTA's deeplink.
         */
        private fun onCardClick(item: UpcomingLiveModel?, adapter: UpcomingLiveAdapter, position: Int, btnGoLive: TextView, v: View) {
            try {
                // A key is added only when its value is non-null, so a card with no title sends a
                // map without "text".
                val valueMap = hashMapOf<String, Any>().apply {
                    item?.title?.let { put("text", it) }
                    item?.courseText?.let { put("sub_text", it) }
                }

                // Tracking sits inside the try, so an analytics failure is only logged and never
                // stops the navigation below.
                WebEngageCentralizedEvents.trackCardClick(
                    adapter.context,
                    position,
                    adapter.batchId,
                    "carousel_cards_with_text_4_card",
                    item?.liveCard?.cta,
                    item?.liveCard?.cta?.deeplink,
                    null,
                    null,
                    adapter.source,
                    valueMap
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            if (adapter.isTrial) {
                // Only the first listed course is used. With no course, a trial card click does
                // nothing after tracking.
                val course = item?.liveCourseListModel?.firstOrNull()
                if (course != null) {
                    val trialAnnouncementDeeplink = DeeplinkModel().apply {
                        screen = "COURSE_DETAILS"
                        paramOne = course.courseId.toString()
                        paramTwo = course.name
                    }

                    val intent =
                        DeeplinkNavigator.buildDeeplinkIntent(adapter.context, trialAnnouncementDeeplink)
                    // The button text decides whether the CTA deeplink travels along. Trial cards
                    // are set to view_course once a schedule time exists. On the first card,
                    // setCtaText can later swap in the CTA text, and after that a click carries
                    // the CTA deeplink as an extra.
                    if (btnGoLive.text.toString() != adapter.context.getString(R.string.view_course)){
                        val preDeeplink = item?.liveCard?.cta?.deeplink
                        if (preDeeplink != null && intent != null) {
                            intent.putExtra("PARAM_DEEPLINK_MODEL", preDeeplink)
                        }
                    }
                    adapter.context.startActivity(intent)
                }
            } else {
                // Outside trial mode, a card whose CTA has no deeplink does nothing on click.
                item?.liveCard?.cta?.deeplink?.let {
                    DeeplinkNavigator.handleDeeplink(adapter.context, it, null)
                }
            }
        }
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // The object being destroyed is the view that instantiateItem added, so it can be cast and
        // removed directly.
        collection.removeView(view as View)
    }

    /**
     * A null list gives zero pages.
     */
    override fun getCount() = items?.size ?: 0

    /**
     * instantiateItem returns the inflated layout itself as the page key, so identity with the
     * view is enough.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // The layout is inflated without attaching, because it is added to the collection
        // explicitly just before returning.
        val layout = LayoutInflater.from(context).inflate(R.layout.listitem_upcoming_live_classes_new, collection, false) as ViewGroup
        val tvUpcomingTitle = layout.findViewById<TextView>(R.id.tv_upcoming_live_title)
        val llUpcomingOverview = layout.findViewById<ConstraintLayout>(R.id.ll_upcoming_overview)
        val tvScheduleLabel = layout.findViewById<TextView>(R.id.tv_schedule_label)
        val llLiveNowLabel = layout.findViewById<LinearLayout>(R.id.ll_live_now_label)
        val tvLiveNowLabel = layout.findViewById<TextView>(R.id.tv_live_now_label)
        val ivLiveNowPlay = layout.findViewById<ImageView>(R.id.iv_live_now_play)
        val ivBackgroundImage = layout.findViewById<ImageView>(R.id.iv_back_image)
        val tvTrialLabel = layout.findViewById<TextView>(R.id.tv_trial_label)
        val tvFacultyName = layout.findViewById<TextView>(R.id.tv_faculty_name)
        val viewDot = layout.findViewById<ImageView>(R.id.iv_dot)
        val tvInCourceLabel = layout.findViewById<TextView>(R.id.tv_in_course_label)
        val llBottomTrial = layout.findViewById<LinearLayout>(R.id.ll_date_join_trial)
        val llJoin = layout.findViewById<LinearLayout>(R.id.ll_date_join_upcoming)
        // The item itself may be null, so every binding below uses safe calls and leaves the
        // layout defaults in place when data is absent.
        val item = items?.get(position)
        val tvUpcomingDate: TextView
        val btnTrialGoLive: TextView
        // Trial and non-trial cards use different date and button views in the same layout. Only
        // the trial path loads a background image and shadow color.
        if (isTrial) {
            tvUpcomingDate = layout.findViewById(R.id.tv_trial_live_date)
            btnTrialGoLive = layout.findViewById(R.id.tv_trial_go_live)
            ViewUtils.loadImage(ivBackgroundImage, item?.bgImageModel?.imgUrl, ContextCompat.getDrawable(context, R.drawable.splash_background))
            if (isNonEmptyString(item?.bgImageModel?.bgColor)) {
                ViewUtils.applyShadowColor(
                    llBottomTrial,
                    item?.bgImageModel?.bgColor,
                    ViewUtils.getColor(context, R.color.white)
                )
            }
        } else {
            tvUpcomingDate = layout.findViewById(R.id.tv_upcoming_live_date)
            btnTrialGoLive = layout.findViewById(R.id.tv_upcoming_go_live)
        }
        // Exactly one of the two bottom strips is shown, depending on isTrial.
        llBottomTrial.visibility = booleanToVisibilityOrGone(isTrial)
        ivBackgroundImage.visibility = booleanToVisibilityOrGone(isTrial)
        llJoin.visibility = booleanToVisibilityOrGone(!isTrial)

        // The listener captures this position's item and button, so each page reports its own data
        // on click.
        btnTrialGoLive.setOnClickListener {
            onCardClick(item, this, position, btnTrialGoLive, it)
        }
        tvUpcomingTitle.text = item?.title
        tvInCourceLabel.text = item?.courseText
        tvFacultyName.text = item?.liveCard?.text2
        // Visibility follows the constructor flag and not whether text2 is empty.
        tvFacultyName.visibility = booleanToVisibilityOrGone(showText2)
        tvInCourceLabel.visibility = booleanToVisibilityOrGone(isNonEmptyString(item?.courseText))
        // The separator dot appears only when both neighbouring labels are visible.
        viewDot.visibility = booleanToVisibilityOrGone(
            tvFacultyName.isVisible && tvInCourceLabel.isVisible
        )
        item?.liveCard?.cta?.let { btnTrialGoLive.text = it.text }


        // Without a schedule time, this whole block is skipped. The date, the live and scheduled
        // labels, and the button visibility then stay as the layout defines them.
        item?.scheduleTime?.let { time ->
            val scheduleCal = time.toLong()
            tvUpcomingDate.text = String.format(
                context.getString(R.string.comma_separated_full_date_time),
                DateFormatter.convertMillisWith(scheduleCal, DateFormatter.dateFormat),
                DateFormatter.convertMillisWith(scheduleCal, DateFormatter.timeFormat)
            )

            // This is the number of milliseconds until start, negative once the class has begun.
            // For example, a start 10 minutes from now gives 600000.
            var timeDiffremaining = (scheduleCal - Calendar.getInstance().timeInMillis)
            if (!isTrial) {
                tvScheduleLabel.visibility = booleanToVisibilityOrGone(timeDiffremaining > 0)
                tvTrialLabel.visibility = booleanToVisibilityOrGone(isYesInteger(item?.isTrial))
            } else {
                // Trial cards always show view_course here, which replaces the CTA text set above.
                btnTrialGoLive.text = context.getString(R.string.view_course)
            }

            llLiveNowLabel.visibility = booleanToVisibilityOrGone(timeDiffremaining <= 0)
            // Non-trial buttons appear only once the start time has passed. Trial buttons are
            // always shown.
            btnTrialGoLive.visibility = booleanToVisibilityOrGone(isTrial || timeDiffremaining <= 0)

            // For the first card, reveal the CTA once the class starts within thirty minutes
            if (position == 0){
                // A class that has already started is clamped to 1 ms, so the CTA is set almost at
                // once instead of being given a negative delay.
                if (timeDiffremaining < 0) timeDiffremaining = 1
                if (timeDiffremaining < 1800000L) {
                    try {
                        // For example, a start 600000 ms away posts setCtaText to run in 10
                        // minutes. A start 40 minutes away posts nothing.
                        Handler(Looper.getMainLooper()).postDelayed({
                            setCtaText(item, btnTrialGoLive)
                        }, timeDiffremaining)
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }
                }
            }
        }

        // Emblems
        item?.emblem1?.let { emblem ->
            if (llLiveNowLabel.isVisible) {
                // Each emblem is styled only if its label ended up visible above, so this must run
                // after the schedule block.
                tvLiveNowLabel.text = emblem.text
                ViewUtils.setTextColor(
                    tvLiveNowLabel,
                    emblem.color,
                    ViewUtils.getColor(context, R.color.white)
                )

                applyBackgroundColor(emblem.bgColor, llLiveNowLabel)
            }
        }

        // The scheduled emblem applies only while tvScheduleLabel is visible, which the schedule
        // block allows only on non-trial cards before the start time.
        item?.emblem2?.let { emblem ->
            if (tvScheduleLabel.isVisible) {
                tvScheduleLabel.text = emblem.text
                ViewUtils.setTextColor(
                    tvScheduleLabel,
                    emblem.color,
                    ViewUtils.getColor(context, R.color.gray_deep_dark)
                )

                applyBackgroundColor(emblem.bgColor, tvScheduleLabel)
            }
        }

        // The trial emblem depends on the item's own isTrial value, which is separate from the
        // adapter's isTrial flag.
        item?.emblem3?.let { emblem ->
            if (tvTrialLabel.isVisible) {
                tvTrialLabel.text = emblem.text
                ViewUtils.setTextColor(
                    tvTrialLabel,
                    emblem.color,
                    ViewUtils.getColor(context, R.color.white)
                )

                applyBackgroundColor(emblem.bgColor, tvTrialLabel)
            }
        }

        // The page is added to the pager here and removed again in destroyItem.
        collection.addView(layout)
        return layout
    }

    /**
     * An empty, null or unparseable color leaves the view's background tint unchanged; the parse
     * failure is logged.
     */
    fun applyBackgroundColor(color: String?, view: View) {
        if (isNonEmptyString(color)) {
            try { ViewUtils.setDrawableColor(view.background, Color.parseColor(color)) } catch (e: Exception) { ErrorLogger.logException(e) }
        }
    }
}
