/*
 * Base view holder for the dynamic-card list. Its init looks up every view id that any card layout
 * may carry, and findViewById leaves null each id the inflated layout lacks. Subclasses then fill
 * the views in bindData. The shared bind helpers hide their view when the model gives no text or
 * CTA; otherwise they set its text, colour, icon and click handler. A see-all or view-all click
 * opens the CTA's deeplink through DeeplinkNavigator, and a see-all click is also reported to
 * WebEngage with the card's adapter position and heading. The layout-manager factories give
 * subclasses horizontal, vertical or staggered-grid inner lists.
 */
package app.dynamiccards

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager

import app.util.DeeplinkNavigator
import app.util.ErrorLogger

import analytics.webengage.WebEngageCentralizedEvents

import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString

import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.ui.custom.HeightWrappingViewPager
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout

import java.util.HashMap

abstract class CardViewHolder(itemView: View, type: Int, mContext: Context) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * The constructor's context, which is used for theme colours and deeplink navigation. Its
     * private setter lets other classes, including subclasses, only read it.
     */
    var context: Context = mContext
        private set

    /**
     * Starts as the INVALID flag value until a caller assigns it; it is a plain public var.
     */
    var viewType: Int = AppConstants.YesNoFlag.INVALID.value

    /**
     * Each view field is null when the card's layout has no such id, which is why every use below
     * goes through ?. and each setter is private to this class.
     */
    private var title: TextView? = null
    var viewAll: TextView? = null
        private set
    var recyclerView: RecyclerView? = null
        private set
    var heading: AppCompatTextView? = null
        private set
    var subheading: AppCompatTextView? = null
        private set
    var description: TextView? = null
        private set
    private var seeAllLayout: LinearLayout? = null
    var ll_cta: LinearLayoutCompat? = null
        private set
    var viewPager: ViewPager? = null
        private set
    var adjustableViewPager: HeightWrappingViewPager? = null
        private set
    var feedbackInput: EditText? = null
        private set
    var image: ImageView? = null
        private set
    var bgImage: ImageView? = null
        private set
    var clBackground: ImageView? = null
        private set
    var leftArrow: ImageView? = null
        private set
    var rightArrow: ImageView? = null
        private set
    var rightArrowIcon: ImageView? = null
        private set
    var emblemIcon: ImageView? = null
        private set
    var emblemOneIcon: ImageView? = null
        private set
    var emblemTwoIcon: ImageView? = null
        private set
    private var seeAllText: TextView? = null
    private var seeAllIcon: ImageView? = null
    var headingIcon: ImageView? = null
        private set
    var mediaImage: ImageView? = null
        private set
    var backgroundImage: ImageView? = null
        private set
    var videoIcon: ImageView? = null
        private set
    var emblemLayout: LinearLayout? = null
        private set
    var emblemText: AppCompatTextView? = null
    var emblemOneText: AppCompatTextView? = null
        private set
    var emblemTwoText: AppCompatTextView? = null
        private set
    var dotsLayout: TabLayout? = null
        private set
    var dotsLayoutBold: TabLayout? = null
        private set
    var dotsLayoutNew: TabLayout? = null
        private set
    var submitFeedback: TextView? = null
        private set
    var facultyNotAddedText: TextView? = null
        private set
    var cta: TextView? = null
        private set
    var ctaIcon: AppCompatImageView? = null
        private set
    var linearRoot: LinearLayout? = null
        private set
    var constraintRoot: ConstraintLayout? = null
        private set
    var headingOne: AppCompatTextView? = null
        private set
    var ratingBar: AppCompatRatingBar? = null
    var content: View? = null
        private set
    var emptyCard: CardView? = null
        private set
    var shimmerContainer: ShimmerFrameLayout? = null
        private set
    var subShimmer: ShimmerFrameLayout? = null
        private set

    companion object {
        fun onViewAllClicked(cta: CTAModel, holder: CardViewHolder, view: View?) {
            // A CTA without a deeplink does nothing; unlike see-all, this click is not tracked.
            cta.deeplink?.let { deeplink ->
                DeeplinkNavigator.handleDeeplink(holder.context, deeplink, null)
            }
        }

        // Opens the CTA deeplink and reports the see-all click with the card heading.
        fun onSeeAllClicked(cta: CTAModel, holder: CardViewHolder, heading: String?, view: View?) {
            // Tracking sits inside this block, so a see-all CTA without a deeplink neither
            // navigates nor reports.
            cta.deeplink?.let { deeplink ->
                DeeplinkNavigator.handleDeeplink(holder.context, deeplink, null)
                // Navigation has already run, so an exception while building or sending the event
                // is only logged and never reaches the click handler.
                try {
                    val customData = HashMap<String, Any>()
                    // With a null heading the event carries an empty custom-data map.
                    if (heading != null) {
                        customData["heading"] = heading
                    }
                    // Sends the holder's current absoluteAdapterPosition, the event name
                    // "cards_generic_see_all_click", the deeplink and the heading data; the other
                    // slots are -1 or null.
                    WebEngageCentralizedEvents
                        .trackCardClick(
                            holder.itemView.context,
                            holder.absoluteAdapterPosition,
                            -1,
                            "cards_generic_see_all_click",
                            null,
                            deeplink,
                            null,
                            null,
                            null,
                            customData
                        )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }
        }
    }

    /**
     * Runs once per holder. Because missing ids come back as null, one base class serves every
     * card layout.
     */
    init {
        description = itemView.findViewById(R.id.description)
        title = itemView.findViewById(butterknife.R.id.title)
        viewAll = itemView.findViewById(R.id.viewAll)
        recyclerView = itemView.findViewById(R.id.recyclerView)
        bgImage = itemView.findViewById(R.id.bgimage)
        clBackground = itemView.findViewById(R.id.cl_background)
        content = itemView.findViewById(R.id.content)
        heading = itemView.findViewById(R.id.tv_heading)
        headingOne = itemView.findViewById(R.id.tv_heading_one)
        subheading = itemView.findViewById(R.id.tv_subheading)
        seeAllLayout = itemView.findViewById(R.id.ll_see_all)
        ll_cta = itemView.findViewById(R.id.ll_cta)
        feedbackInput = itemView.findViewById(R.id.edit_feedback_input)
        viewPager = itemView.findViewById(R.id.viewPager)
        adjustableViewPager = itemView.findViewById(R.id.adjustable_view_pager)
        image = itemView.findViewById(R.id.image)
        leftArrow = itemView.findViewById(R.id.tv_left_arrow)
        rightArrow = itemView.findViewById(R.id.tv_right_arrow)
        rightArrowIcon = itemView.findViewById(R.id.iv_right_arrow)
        seeAllText = itemView.findViewById(R.id.tv_see_all)
        videoIcon = itemView.findViewById(R.id.videoIcon)
        emblemIcon = itemView.findViewById(R.id.img_emblem_icon)
        emblemOneIcon = itemView.findViewById(R.id.emblemOneIcon)
        emblemTwoIcon = itemView.findViewById(R.id.emblemTwoIcon)
        seeAllIcon = itemView.findViewById(R.id.iv_see_all)
        headingIcon = itemView.findViewById(R.id.ivHeadingIcon)
        mediaImage = itemView.findViewById(R.id.img_media)
        backgroundImage = itemView.findViewById(R.id.img_background)
        emblemLayout = itemView.findViewById(R.id.ll_emblem)
        emblemText = itemView.findViewById(R.id.tv_emblem)
        emblemOneText = itemView.findViewById(R.id.emblemOneText)
        emblemTwoText = itemView.findViewById(R.id.emblemTwoText)
        dotsLayout = itemView.findViewById(R.id.dotsLayout)
        dotsLayoutBold = itemView.findViewById(R.id.dots_layout_bold)
        dotsLayoutNew = itemView.findViewById(R.id.dots_layout_new)
        submitFeedback = itemView.findViewById(R.id.tv_submit_feedback)
        shimmerContainer = itemView.findViewById(R.id.shimmer_view_container)
        subShimmer = itemView.findViewById(R.id.sub_shimmer_view)
        facultyNotAddedText = itemView.findViewById(R.id.faculty_not_added_tv)
        cta = itemView.findViewById(R.id.cta)
        ctaIcon = itemView.findViewById(R.id.iv_cta)
        linearRoot = itemView.findViewById(R.id.ll_root)
        constraintRoot = itemView.findViewById(R.id.cl_root)
        emptyCard = itemView.findViewById(R.id.cv_empty_card)
    }

    abstract fun bindData(model: DynamicCardsModel)

    fun createHorizontalLayoutManager(mContext: Context): LinearLayoutManager {
        // LinearLayoutManager starts out vertical, so the orientation is switched afterwards.
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        return layoutManager
    }

    fun createVerticalLayoutManager(mContext: Context): LinearLayoutManager {
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        return layoutManager
    }

    fun createGridLayoutManager(mContext: Context, spanCount: Int): StaggeredGridLayoutManager {
        // spanCount columns in a vertical scroll; the context argument is not needed by
        // StaggeredGridLayoutManager.
        return StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL)
    }

    fun createDefaultGridLayoutManager(): RecyclerView.LayoutManager {
        // With HORIZONTAL orientation the span count sets rows, so this gives two rows scrolled
        // sideways.
        return StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL)
    }

    /**
     * A null CTA hides the whole see-all area. Otherwise the area is shown while its text and icon
     * are shown separately. For example, a CTA with an icon but empty text shows only the icon.
     */
    fun handleSeeAll(cta: CTAModel?, heading: String? = null) {
        if (cta != null) {
            // The text is set even when it is empty; the next lines then hide the view in that
            // case.
            seeAllText?.text = cta.text
            seeAllLayout?.visibility = View.VISIBLE
            seeAllText?.visibility = booleanToVisibilityOrGone(isNonEmptyString(cta.text))
            if (isNonEmptyString(cta.color)) {
                seeAllText?.let {
                    // The CTA colour is applied only when one is given, with colorPrimary passed
                    // as the default.
                    ViewUtils.setTextColor(it, cta.color, ViewUtils.getColor(context, R.color.colorPrimary))
                }
            }
            seeAllIcon?.visibility = booleanToVisibilityOrGone(isNonEmptyString(cta.icon))
            if (isNonEmptyString(cta.icon)) {
                seeAllIcon?.let {
                    // The ic_baseline_arrow_forward_24 drawable is passed along with the CTA icon
                    // URL.
                    ViewUtils.loadImage(it, cta.icon, R.drawable.ic_baseline_arrow_forward_24)
                }
            }
            // The listener is replaced on every bind and captures this call's cta and heading, so
            // a recycled holder reports the card it now shows.
            seeAllLayout?.setOnClickListener {
                onSeeAllClicked(cta, this, heading, it)
            }
        } else {
            seeAllLayout?.visibility = View.GONE
        }
    }

    fun bindHeading(text: String?, color: String?) {
        // The heading is shown only for non-empty text; a colour is applied only when one is
        // given, with colorPrimaryText as the default.
        heading?.visibility = booleanToVisibilityOrGone(isNonEmptyString(text))
        heading?.text = text
        if (isNonEmptyString(color)) {
            heading?.let {
                ViewUtils.setTextColor(it, color, ViewUtils.getColor(context, R.color.colorPrimaryText))
            }
        }
    }

    fun bindDescription(text: String?, color: String?) {
        // Same rule as bindHeading, with colorSecondaryText as the default colour.
        description?.visibility = booleanToVisibilityOrGone(isNonEmptyString(text))
        description?.text = text
        if (isNonEmptyString(color)) {
            description?.let {
                ViewUtils.setTextColor(it, color, ViewUtils.getColor(context, R.color.colorSecondaryText))
            }
        }
    }

    /**
     * The parameter shadows the viewAll property, hence the this. qualifier on the property below.
     */
    fun bindViewAll(viewAll: CTAModel?) {
        if (viewAll != null) {
            this.viewAll?.text = viewAll.text
            this.viewAll?.visibility = View.VISIBLE
            this.viewAll?.setOnClickListener {
                onViewAllClicked(viewAll, this@CardViewHolder, it)
            }
        } else {
            this.viewAll?.visibility = View.GONE
        }
    }

    fun bindTitle(text: String?) {
        // A null or empty title only hides the view; its old text is left in place.
        if (text.isNullOrEmpty()) {
            title?.visibility = View.GONE
        } else {
            title?.text = text
            title?.visibility = View.VISIBLE
        }
    }
    /**
     * The dots show only when there is more than one page: a size of 1 gives GONE and a size of 2
     * gives VISIBLE.
     */
    fun updateDotsVisibility(size: Int) {
        dotsLayout?.visibility = if (size > 1) View.VISIBLE else View.GONE
    }
    /**
     * Same rule for the bold dot strip; in a layout without that strip the field is null and the
     * call does nothing.
     */
    fun updateDotsBoldVisibility(size: Int) {
        dotsLayoutBold?.visibility = booleanToVisibilityOrGone(size > 1)
    }
    /**
     * Same rule for the newer dot strip, which is also skipped when the layout lacks it.
     */
    fun updateDotsNewVisibility(size: Int) {
        dotsLayoutNew?.visibility = booleanToVisibilityOrGone(size > 1)
    }
}
