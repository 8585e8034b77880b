/*
 * Builds one pager page per card, inflating a course-purchase card layout and filling it from the
 * CardResponseModel at that position. instantiateItem binds the heading, image, coupon emblem,
 * price emblems, tags and call-to-action, then sets a click that sends an analytics event, follows
 * the CTA deeplink and notifies the callback. The inflated view is itself the key object handed
 * back to the pager, so isViewFromObject matches on that view and destroyItem removes it. The card
 * type from setCardType is read only when a page is clicked, so it can be set after pages exist.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.DeeplinkCardActions
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.extensions.isYes
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import app.util.RotatingTextHelper
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.applyBackground
import co.classplus.app.utils.applyTextColor
import co.classplus.app.utils.getColorRes
import co.classplus.app.utils.loadImage
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.RoundedImageView
import com.otpless.R as OtplessR

/**
 * A null card list gives the pager zero pages; sectionId and sourceScreen are only passed on to
 * the click analytics.
 */
class CardPagerAdapter(
    private val mContext: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val adapterCallback: DeeplinkCardActions,
    private val sourceScreen: String?,
    private val sectionId: Int
): PagerAdapter() {

    /**
     * Stays null until setCardType is called; getCardType reads it on every click, not when a page
     * is bound.
     */
    private var cardType: String? = null

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return cards?.size ?: 0
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        // attachToRoot is false because the page is added to the container explicitly just before
        // returning.
        val layout = inflater.inflate(
            R.layout.dynamic_card_purchase_course_new, collection, false
        ) as ViewGroup
        
        val rvTags = layout.findViewById<RecyclerView>(R.id.rv_tags)
        val tvCourseTitle = layout.findViewById<TextView>(R.id.tv_course_title)
        val llCouponDiscount = layout.findViewById<LinearLayout>(R.id.ll_coupon_discount)
        val ivIconCoupon = layout.findViewById<ImageView>(R.id.iv_icon_coupon)
        val tvCouponDiscount = layout.findViewById<TextView>(R.id.tv_coupon_discount)
        val ivCourseImage = layout.findViewById<RoundedImageView>(R.id.iv_course_image)
        val tvDisPrice = layout.findViewById<TextView>(R.id.tv_disc_price)
        val tvPrice = layout.findViewById<TextView>(R.id.tv_price)
        val tvDiscount = layout.findViewById<TextView>(R.id.tv_discount)
        val llPriceInfo = layout.findViewById<LinearLayout>(R.id.ll_price_info)
        val tvPurchaseCourse = layout.findViewById<TextView>(R.id.tv_purchase_course)
        
        // getCount reports this list's size, so position stays in range; the ?. chains below let
        // every field of the card be absent.
        val viewModel = cards?.get(position)
        
        tvCourseTitle.text = viewModel?.heading
        
        ivCourseImage.loadImage(
            viewModel?.imageUrl, R.drawable.course_placeholder
        )
        
        // Whether the coupon row shows depends only on emblem1 existing; its text, icon and
        // colours are filled only in that case.
        llCouponDiscount.visibility = (viewModel?.emblem1 != null).booleanToVisibilityOrGone()
        viewModel?.emblem1?.let { emblem ->
            tvCouponDiscount.text = emblem.text
            ivIconCoupon.visibility = (emblem.icon?.isNonEmptyString()).booleanToVisibilityOrGone()
            ivIconCoupon.loadImage(emblem.icon, R.drawable.ic_list)
            tvCouponDiscount.applyTextColor(emblem.color, mContext.getColorRes(OtplessR.color.white))
            applyBackground(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_orange_r2, mContext), llCouponDiscount,
                emblem.bgColor, mContext.getColorRes(OtplessR.color.white)
            )
        }

        viewModel?.cta?.apply {
            tvPurchaseCourse.text = text
            tvPurchaseCourse.applyTextColor(color, mContext.getColorRes(OtplessR.color.white))
            applyBackground(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r8, mContext), tvPurchaseCourse,
                bgColor, mContext.getColorRes(R.color.colorPrimary)
            )
        }
        // Visibility is set after the CTA block, so a card without cta keeps the layout's default
        // button text but hides the button.
        tvPurchaseCourse.visibility = (viewModel?.cta != null).booleanToVisibilityOrGone()

        // emblem3, emblem4 and emblem5 each control their own text view: a missing emblem hides
        // that view and leaves its text untouched.
        tvDisPrice.visibility = (viewModel?.emblem3 != null).booleanToVisibilityOrGone()
        viewModel?.emblem3?.let { emblem ->
            tvDisPrice.text = emblem.text
            tvDisPrice.applyTextColor(emblem.color, mContext.getColorRes(R.color.colorPrimaryText))
        }

        tvPrice.visibility = (viewModel?.emblem4 != null).booleanToVisibilityOrGone()
        viewModel?.emblem4?.let { emblem ->
            RotatingTextHelper.setStrikeThrough(emblem.isTextStrike.isYes(), tvPrice)
            tvPrice.text = emblem.text
            tvPrice.applyTextColor(emblem.color, mContext.getColorRes(R.color.colorSecondaryText))
        }

        tvDiscount.visibility = (viewModel?.emblem5 != null).booleanToVisibilityOrGone()
        viewModel?.emblem5?.let { emblem ->
            tvDiscount.text = emblem.text
            tvDiscount.applyTextColor(emblem.color, mContext.getColorRes(R.color.colorSecondaryText))
            // Unlike the coupon and CTA, the discount view keeps its layout background unless
            // emblem5 carries a non-empty bgColor.
            if (emblem.bgColor.isNonEmptyString()) {
                applyBackground(
                    ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_mild_green_r2, mContext), tvDiscount,
                    emblem.bgColor, mContext.getColorRes(R.color.color_6FBA00)
                )
            }
        }

        val tagList = viewModel?.tagsArray
        // A horizontal layout manager and EmblemAdapter are set only for a list with at least one
        // tag; a null or empty list leaves rvTags with no adapter.
        if (tagList != null) {
            if (tagList.size > 0) {
                rvTags.layoutManager = LinearLayoutManager(
                    mContext, LinearLayoutManager.HORIZONTAL, false
                )
                rvTags.adapter = EmblemAdapter(
                    tagList, AppConstants.CardEventType.PURCHASE_COURSE_DESIGN_CARD_NEW.type
                )
            }
        }
        // The listener captures this call's viewModel and position, so it always reports the card
        // bound when the page was created.
        layout.setOnClickListener {
            // Analytics errors are logged and swallowed so the navigation and callback below still
            // run.
            try {
                val analyticsMap = HashMap<String, Any>()
                viewModel?.heading?.let { analyticsMap.put("heading", it) }
                viewModel?.subHeading?.let { analyticsMap.put("sub_heading", it) }
                viewModel?.imageUrl?.let { analyticsMap.put("image_url", it) }
                viewModel?.text?.let { analyticsMap.put("text", it) }
                WebEngageCentralizedEvents.trackCardClick(
                    mContext, position, sectionId, "info_4_card", null,
                    viewModel?.cta?.deeplink, null, viewModel?.title, sourceScreen, analyticsMap
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // Navigation happens only when the CTA has a deeplink, while the callback on the next
            // line fires on every click.
            viewModel?.cta?.deeplink?.let { DeeplinkNavigator.handleDeeplink(mContext, it, null) }
            adapterCallback.onLinkClicked(getCardType(), AppConstants.CardEventType.PURCHASE_COURSE_DESIGN_CARD_NEW.name)
        }
        // The pager requires instantiateItem to add the page itself; the returned view then serves
        // as the page's key.
        collection.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // True only when obj is the page view returned by instantiateItem, since that view is its
        // own key.
        return view == obj
    }

    fun setCardType(cardType: String?) {
        this.cardType = cardType
    }

    // Falls back to the default card type when none was set
    fun getCardType(): String {
        // An empty string counts as unset: after setCardType("") this returns the name of
        // PURCHASE_COURSE_DESIGN_CARD_NEW, the same as before any call.
        return cardType?.takeIf { it.isNotEmpty() } ?: AppConstants.CardEventType.PURCHASE_COURSE_DESIGN_CARD_NEW.name
    }

}
