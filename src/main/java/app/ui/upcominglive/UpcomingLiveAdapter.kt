/*
 * Builds the pages of a horizontal pager, one card per upcoming live class, and sends card clicks
 * to an `UpcomingLiveListener`. `updateList` fills the shared model list and the restriction flag,
 * then asks the pager to refresh. Because `getItemPosition` returns `POSITION_NONE`, every refresh
 * rebuilds every page through `instantiateItem`. That method picks a trial-style or standard
 * layout and sets label visibility from how far the schedule time is from now. It then styles the
 * labels from the model's emblems, so visibility has to be settled before the emblem step runs.
 */
package app.ui.upcominglive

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
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter

import app.util.DateTimeUtils
import app.util.ErrorLogger

import app.extensions.booleanToVisibilityOrGone
import app.extensions.dpToPx
import app.extensions.isNonEmptyString
import app.extensions.isTrue

import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

import java.util.Calendar

/**
 * `userType` may be null, which gives neither the trial layout nor the student or tutor branches.
 * `isManager` changes editing rights and when the go-live button shows.
 */
class UpcomingLiveAdapter(
    private val context: Context,
    private var upcomingListLiveListener: UpcomingLiveListener,
    private var userType: Int?,
    private val isManager: Boolean
) : PagerAdapter() {

    /**
     * Every callback receives the model read from the list at click time, plus the page position
     * the card was built for.
     */
    interface UpcomingLiveListener {

        fun onEditClick(upcomingLiveModel: UpcomingLiveModel, position: Int)

        fun onGoLiveClick(upcomingLiveModel: UpcomingLiveModel, position: Int)

        fun onDotMenuClick(upcomingLiveModel: UpcomingLiveModel, position: Int)
    }

    /**
     * The list is replaced or extended only by `updateList`, and `getCount` reads its size
     * directly.
     */
    var upcomingLiveListModelList: ArrayList<UpcomingLiveModel> = ArrayList(0)
        private set

    /**
     * Stays false until `updateList` sets it, and it is only read when the next pages are
     * instantiated; when true, students get the standard layout.
     */
    private var isRestricted : Boolean = false

    override fun getCount(): Int {
        return upcomingLiveListModelList.size
    }

    /**
     * `instantiateItem` returns the inflated view itself as the page key, so a view matches only
     * its own key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Inflates the card without attaching it, fills it from the model at `position`, then adds it
     * to the pager itself and returns it as the key.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(context).inflate(
            R.layout.listitem_upcoming_live_classes_new,
            collection,
            false
        ) as ViewGroup
        val tvUpcomingLiveTitle = layout.findViewById<TextView>(R.id.tv_upcoming_live_title)
        val ll_upcoming_overview = layout.findViewById<ConstraintLayout>(R.id.ll_upcoming_overview)
        val tv_schedule_label = layout.findViewById<TextView>(R.id.tv_schedule_label)
        val ll_live_now_label = layout.findViewById<LinearLayout>(R.id.ll_live_now_label)
        val tv_live_now_label = layout.findViewById<TextView>(R.id.tv_live_now_label)
        val iv_live_now_play = layout.findViewById<ImageView>(R.id.iv_live_now_play)
        val iv_back_image = layout.findViewById<ImageView>(R.id.iv_back_image)
        val tv_trial_label = layout.findViewById<TextView>(R.id.tv_trial_label)
        val tv_faculty_name = layout.findViewById<TextView>(R.id.tv_faculty_name)
        val iv_dot = layout.findViewById<ImageView>(R.id.iv_dot)
        val tvInCourseLabel = layout.findViewById<TextView>(R.id.tv_in_course_label)
        val tv_upcoming_assignee = layout.findViewById<TextView>(R.id.tv_upcoming_assignee)
        val ll_date_join_trial = layout.findViewById<LinearLayout>(R.id.ll_date_join_trial)
        val ll_date_join_upcoming = layout.findViewById<LinearLayout>(R.id.ll_date_join_upcoming)
        val iv_upcoming_menu = layout.findViewById<ImageView>(R.id.iv_upcoming_menu)
        val upcomingLiveModel = upcomingLiveListModelList[position]
        val tv_upcoming_live_date: TextView
        val tv_upcoming_go_live: TextView

        // For example, a student with `isRestricted` false gets the trial layout, while a tutor, a
        // restricted student or a null type gets the standard one.
        var isTrialDetail = userType!=null && (userType == AppConstants.UserType.STUDENT.value && !isRestricted)

        // The trial layout has its own date and go-live views, so these two references change with
        // the layout chosen.
        if (isTrialDetail) {
            tv_upcoming_live_date = layout.findViewById(R.id.tv_trial_live_date)
            tv_upcoming_go_live = layout.findViewById(R.id.tv_trial_go_live)
            var bgImgUrl = upcomingLiveModel.getBgImageModel() ?.imgUrl
            var defaultDrawable = ContextCompat.getDrawable(context, R.drawable.splash_background)
            ViewUtils.loadImage(iv_back_image, bgImgUrl, defaultDrawable)
            // The background colour is applied only when a non-empty colour string is present;
            // otherwise the container keeps its inflated background.
            if (upcomingLiveModel.getBgImageModel()?.bgColor.isNonEmptyString()) {
                ViewUtils.setBackgroundColor(ll_date_join_trial, upcomingLiveModel.getBgImageModel()?.bgColor, ViewUtils.getColor(context, com.otpless.R.color.white))
            }
        } else {
            tv_upcoming_live_date = layout.findViewById(R.id.tv_upcoming_live_date)
            tv_upcoming_go_live = layout.findViewById(R.id.tv_upcoming_go_live)
        }

        // Exactly one of the trial and standard containers is visible, and the dot menu shows only
        // when the model has one.
        ll_date_join_trial.visibility = booleanToVisibilityOrGone(isTrialDetail)
        iv_back_image.visibility = booleanToVisibilityOrGone(isTrialDetail)
        ll_date_join_upcoming.visibility = booleanToVisibilityOrGone(!isTrialDetail)
        iv_upcoming_menu.visibility = booleanToVisibilityOrGone(upcomingLiveModel.upcomingDotMenu != null)

        iv_upcoming_menu.setOnClickListener {
            upcomingListLiveListener.onDotMenuClick(upcomingLiveListModelList[position], position)
        }
        tv_upcoming_go_live.setOnClickListener {
            upcomingListLiveListener.onGoLiveClick(upcomingLiveListModelList[position], position)
        }
        // Acts only while the schedule label is visible. Tutors get a toast for trial classes.
        // Managers need `canEdit` on the dot menu or see a no-permission toast. Other tutors need
        // `metadata.canEdit`, and otherwise nothing happens. Any other user type sees the
        // deeplink's `paramThree` text as a toast, if that text exists.
        ll_upcoming_overview.setOnClickListener {
            if (tv_schedule_label.isVisible) {
                if (userType == AppConstants.UserType.TUTOR.value) {
                    if(upcomingLiveListModelList[position].isTrial.isTrue())
                        Toast.makeText(context, context.getString(R.string.trial_class_not_editable_msg), Toast.LENGTH_SHORT).show()
                    else {
                        if (isManager){
                            if(upcomingLiveModel.getUpcomingDotMenu() != null && upcomingLiveModel.getUpcomingDotMenu()?.canEdit.isTrue())
                                upcomingListLiveListener.onEditClick(upcomingLiveListModelList[position], position)
                            else Toast.makeText(context, context.getString(R.string.live_class_no_edit_permission), Toast.LENGTH_SHORT).show()
                        }
                        else if(upcomingLiveListModelList[position].metadata?.canEdit.isTrue())
                            upcomingListLiveListener.onEditClick(upcomingLiveListModelList[position], position)
                    }
                } else {
                    upcomingLiveListModelList[position].liveCard?.cta?.deeplink?.paramThree?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        tvUpcomingLiveTitle.text = upcomingLiveModel.title
        tvInCourseLabel.text = upcomingLiveModel.courseText
        tv_faculty_name.text = upcomingLiveModel.liveCard?.text2
        // The separator dot shows only when both the faculty name and the course label are
        // visible.
        tv_faculty_name.visibility = booleanToVisibilityOrGone(userType == AppConstants.UserType.STUDENT.value)
        tvInCourseLabel.visibility = booleanToVisibilityOrGone(userType == AppConstants.UserType.TUTOR.value)
        iv_dot.visibility = booleanToVisibilityOrGone(tv_faculty_name.isVisible && tvInCourseLabel.isVisible)

        // When there is no CTA, the button keeps the text from the layout.
        if (upcomingLiveModel.liveCard?.cta != null) {
            tv_upcoming_go_live.text = upcomingLiveModel.liveCard?.cta?.text
        }

        // For example, a class scheduled 10 minutes ahead gives `milliDifference` 600000. That
        // shows the schedule label and hides the live-now label and the go-live button; a time
        // already passed does the reverse.
        if (upcomingLiveModel.scheduleTime != null) {
            val millis = upcomingLiveModel.scheduleTime!!.toLong()
            tv_upcoming_live_date.text = String.format(
                context.getString(R.string.comma_separated_full_date_time),
                DateTimeUtils.formatMillisWith(millis, DateTimeUtils.dateFormat),
                DateTimeUtils.formatMillisWith(millis, DateTimeUtils.timeFormat)
            )

            var milliDifference = millis - Calendar.getInstance().timeInMillis
            // In the trial layout, the schedule and trial labels keep their inflated visibility.
            if (!isTrialDetail) {
                tv_schedule_label.visibility = booleanToVisibilityOrGone(milliDifference > 0)
                tv_trial_label.visibility = booleanToVisibilityOrGone(upcomingLiveModel.isTrial.isTrue())
            }
            ll_live_now_label.visibility = booleanToVisibilityOrGone(milliDifference <= 0)
            tv_upcoming_go_live.visibility = booleanToVisibilityOrGone(milliDifference <= 0)

            // A manager who is not the assignee never sees the go-live button or the menu on a
            // live card.
            if(isManager && tv_upcoming_go_live.isVisible && !upcomingLiveModel.isAssignee.isTrue()){
                tv_upcoming_go_live.isVisible = false
                iv_upcoming_menu.isVisible = false
            }
            // A manager who can go live sees the assignee line in place of the date and menu.
            if (tv_upcoming_go_live.isVisible && isManager) {
                tv_upcoming_assignee.isVisible = true
                tv_upcoming_live_date.isVisible = false
                iv_upcoming_menu.isVisible = false
            }

            // A class that already started is clamped to 1 ms, so the delayed task below runs
            // almost at once. For example, -300000 becomes 1.
            if (milliDifference < 0) {
                milliDifference = 1
            }

            // Show the go-live button once the first class is about to start (within 30 minutes)
            if (userType != AppConstants.UserType.GUEST.value && position == 0 && milliDifference < 30 * 60000) {
                // For example, a first card 20 minutes ahead gives 1200000, which is under
                // 1800000, so the button appears at the start time. The posted task repeats the
                // manager rules above so that they still hold after the reveal.
                try {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        tv_upcoming_go_live.isVisible = true
                        if (isManager && !upcomingLiveModel.isAssignee.isTrue()) {
                            tv_upcoming_go_live.isVisible = false
                            iv_upcoming_menu.isVisible = false
                        }
                        if (tv_upcoming_go_live.isVisible && isManager) {
                            tv_upcoming_assignee.isVisible = true
                            tv_upcoming_live_date.isVisible = false
                            iv_upcoming_menu.isVisible = false
                        }
                    }, milliDifference)
                }
                catch (e: Exception) { ErrorLogger.logException(e) }
            }
        }

        // Puts the emblem's icon before the date text, with a clock drawable as the fallback.
        upcomingLiveModel.emblem?.apply {
            ViewUtils.setStartIcon(tv_upcoming_live_date, iconUrl, ContextCompat.getDrawable(context!!,R.drawable.ic_clock), 14.dpToPx(context))
        }

        // Emblems 1 to 3 style only labels that are already visible, so they depend on the
        // visibility decided above.
        upcomingLiveModel.emblem1?.apply {
            if(ll_live_now_label.isVisible) {
                tv_live_now_label.text = text
                ViewUtils.setTextColor(tv_live_now_label, color, ViewUtils.getColor(context!!, com.otpless.R.color.white))
                applyBackgroundColor(bgColor, ll_live_now_label)
            }
        }

        upcomingLiveModel.emblem2?.apply {
            if(tv_schedule_label.isVisible) {
                tv_schedule_label.text = text
                ViewUtils.setTextColor(tv_schedule_label, color, ViewUtils.getColor(context!!, R.color.gray_deep_dark))
                applyBackgroundColor(bgColor, tv_schedule_label)
            }
        }

        upcomingLiveModel.emblem3?.apply {
            if(tv_trial_label.isVisible) {
                tv_trial_label.text = text
                ViewUtils.setTextColor(tv_trial_label, color, ViewUtils.getColor(context!!, com.otpless.R.color.white))
                applyBackgroundColor(bgColor, tv_trial_label)
            }
        }

        // For managers, this emblem shows the assignee line even before the class is live.
        upcomingLiveModel.emblem4?.apply {
            if (isManager) {
                tv_upcoming_assignee.isVisible = true
                tv_upcoming_assignee.text = text
                ViewUtils.setTextColor(tv_upcoming_assignee, color, ViewUtils.getColor(context, com.otpless.R.color.black))
                ViewUtils.setStartIcon(tv_upcoming_assignee, iconUrl, ContextCompat.getDrawable(context, R.drawable.ic_user_vector), 14.dpToPx(context))
            }
        }

        collection.addView(layout)
        return layout
    }

    /**
     * Tints the view's existing background drawable and skips a null or empty colour.
     * `Color.parseColor` throws `IllegalArgumentException` on a string it cannot parse.
     */
    private fun applyBackgroundColor(color: String?, view: View) {
        if (color.isNonEmptyString()) {
            ViewUtils.setDrawableColor(view.background, Color.parseColor(color))
        }
    }

    /**
     * Removes the view that `instantiateItem` added, which is also the key passed here.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * Marks every page as changed, so each refresh rebuilds all cards and recomputes their
     * time-based labels.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    /**
     * Passing true replaces the list and passing false appends to it; for example, a list of 3
     * plus 2 new items gives 5 pages. The restriction flag is stored before the refresh, so the
     * rebuilt pages use it.
     */
    fun updateList(isDataClearedAtStart: Boolean, isRestricted : Boolean, upcomingLiveModelList: ArrayList<UpcomingLiveModel>) {
        this.isRestricted = isRestricted
        if (isDataClearedAtStart) upcomingLiveListModelList.clear()
        upcomingLiveListModelList.addAll(upcomingLiveModelList)
        notifyDataSetChanged()
    }
}
