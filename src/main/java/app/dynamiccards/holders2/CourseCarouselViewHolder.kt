/*
 * Fills a course card view from a CardResponseModel and routes its taps. bind sets the title and
 * image, then shows or hides each optional block (emblem preview, cta button, emblem2, emblem3
 * struck price, emblem4 discount, emblem1 coupon, tags) by whether that part of the model is
 * non-null, with fixed fallback colours. An item tap goes through the companion's
 * onPurchaseClicked, which logs an analytics event, opens the cta deeplink and then reports to the
 * DeeplinkCardActions callback with resolveSource. source is read only at tap time, so it can be
 * set before or after bind.
 */
package app.dynamiccards.holders2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.carousel.EmblemAdapter
import app.dynamiccards.DeeplinkCardActions
import app.extensions.booleanToVisibilityOrGone
import app.extensions.booleanToVisibilityOrInvisible
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.ui.binding.PopularCourseCardBinding
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import app.util.RotatingTextHelper
import analytics.webengage.WebEngageCentralizedEvents
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.AppConstants.CardEventType
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class CourseCarouselViewHolder(
    private val binding: PopularCourseCardBinding,
    private val adapterCallback: DeeplinkCardActions,
    private val courseSource: String?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Public and mutable; a null or empty value makes resolveSource fall back to the
     * COURSE_IMAGE_CAROUSEL_V2 name.
     */
    var source: String? = null

    fun bind(cardResponseModel: CardResponseModel) {
        binding.apply {
            tvCourseTitle.text = cardResponseModel.heading
            ViewUtils.loadImage(ivCourseImage, cardResponseModel.imageUrl, R.drawable.course_placeholder)
            // Missing blocks are made invisible rather than gone, here and below, so they keep
            // their space and the card keeps the same layout whichever parts a course has.
            llPreview.visibility = booleanToVisibilityOrInvisible(cardResponseModel.emblem != null)
            cardResponseModel.emblem?.run {
                tvPreview.text = text
                ViewUtils.setTextColor(tvPreview, color, ViewUtils.getColor(binding.root.context, com.otpless.R.color.white))
                // Inside the preview, the icon and value collapse to gone when empty, and the icon
                // image is loaded only when present.
                ivPreview.visibility = booleanToVisibilityOrGone(isNonEmptyString(icon))
                if (isNonEmptyString(icon))
                    ViewUtils.loadImage(ivPreview, icon, R.drawable.shape_rectangle_gray_outline_white_filled_r4)
                tvPreviewValue.visibility = booleanToVisibilityOrGone(isNonEmptyString(value))
                tvPreviewValue.text = value
                // The outlined shape gets bgColor as its background colour, with white as the
                // fallback.
                ViewUtils.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_gray_outline_white_filled_r4, binding.root.context), llPreview, bgColor, ViewUtils.getColor(binding.root.context, com.otpless.R.color.white))
            }
            tvPurchaseCourse.visibility = booleanToVisibilityOrInvisible(cardResponseModel.cta != null)
            cardResponseModel.cta?.run {
                tvPurchaseCourse.text = text
                ViewUtils.setTextColor(tvPurchaseCourse, color, ViewUtils.getColor(binding.root.context, com.otpless.R.color.white))
                ViewUtils.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r8, binding.root.context), tvPurchaseCourse, bgColor, ViewUtils.getColor(binding.root.context, R.color.colorPrimary))
            }
            tvDiscPrice.visibility = booleanToVisibilityOrInvisible(cardResponseModel.emblem2 != null)
            cardResponseModel.emblem2?.run {
                tvDiscPrice.text = text
                ViewUtils.setTextColor(tvDiscPrice, color, ViewUtils.getColor(binding.root.context, R.color.colorPrimaryText))
            }
            tvPrice.visibility = booleanToVisibilityOrInvisible(cardResponseModel.emblem3 != null)
            cardResponseModel.emblem3?.run {
                // Strike-through is set from isTextStrike on each bind that has emblem3, so a
                // recycled view takes the new course's flag.
                RotatingTextHelper.setStrikeThrough(isYesInteger(isTextStrike), binding.tvPrice)
                tvPrice.text = text
                ViewUtils.setTextColor(tvPrice, color, ViewUtils.getColor(binding.root.context, R.color.colorSecondaryText))
            }
            tvDiscount.visibility = booleanToVisibilityOrInvisible(cardResponseModel.emblem4 != null)
            cardResponseModel.emblem4?.run {
                tvDiscount.text = text
                ViewUtils.setTextColor(tvDiscount, color, ViewUtils.getColor(binding.root.context, R.color.colorSecondaryText))
                // The discount background is applied only when bgColor is non-empty, with mild
                // green as the fallback colour.
                if (isNonEmptyString(bgColor)) ViewUtils.setBackground(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_mild_green_r2, binding.root.context), tvDiscount, bgColor, ViewUtils.getColor(binding.root.context, R.color.color_6FBA00))
            }
            llExtraCoupon.visibility = booleanToVisibilityOrInvisible(cardResponseModel.emblem1 != null)
            cardResponseModel.emblem1?.run {
                tvExtraCoupon.text = text
                ViewUtils.setTextColor(tvExtraCoupon, color, ViewUtils.getColor(binding.root.context, R.color.color_FC7C49))
            }
            // The coupon icon loads only when both emblem1 and its icon are non-null, and it has
            // no placeholder.
            cardResponseModel.emblem1?.icon?.run { ViewUtils.loadImage(ivExtraCoupon, this, null) }
            // The tags are cleared first, so a recycled holder does not show the previous course's
            // tags when this one has none.
            rvTags.adapter = null
            cardResponseModel.tagsArray?.run {
                if (size > 0) {
                    // The layout manager and EmblemAdapter are set only for a non-empty tag list;
                    // an empty or null list leaves the adapter null from the step above.
                    rvTags.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                    rvTags.adapter = EmblemAdapter(cardResponseModel.tagsArray, CardEventType.COURSE_IMAGE_CAROUSEL_V2.type)
                }
            }
            // Rebound on each bind, so a recycled view's tap uses the course now shown.
            itemView.setOnClickListener { onPurchaseClicked(cardResponseModel, this@CourseCarouselViewHolder, it) }
        }
    }

    /**
     * Example: a null or "" source gives the name of COURSE_IMAGE_CAROUSEL_V2, while "home" is
     * returned unchanged.
     */
    fun resolveSource(): String = source?.ifEmpty { CardEventType.COURSE_IMAGE_CAROUSEL_V2.name } ?: CardEventType.COURSE_IMAGE_CAROUSEL_V2.name

    companion object {
        /**
         * Order matters: tracking runs inside try, so a tracking failure is only logged and never
         * blocks the deeplink and callback that follow.
         */
        private fun onPurchaseClicked(cardResponseModel: CardResponseModel, viewHolder: CourseCarouselViewHolder, view: View) {
            try { // Track Web Engage event for 'Card Click'
                val extraEventProperties = HashMap<String, Any>()
                cardResponseModel.heading?.run { extraEventProperties["heading"] = this }
                cardResponseModel.subHeading?.run { extraEventProperties["sub_heading"] = this }

                // Sends -1, the holder's current adapter position and the emblem's deeplink rather
                // than the cta's; heading and sub_heading are added only when non-null.
                WebEngageCentralizedEvents.trackCardClick(
                    viewHolder.binding.root.context, -1, viewHolder.absoluteAdapterPosition, "course_image_carousel_v2_card",
                    cardResponseModel.cta, cardResponseModel.emblem?.deeplink, null, cardResponseModel.title,
                    viewHolder.courseSource, extraEventProperties
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            cardResponseModel.cta?.run { this.deeplink?.run { DeeplinkNavigator.handleDeeplink(viewHolder.binding.root.context, this, null) } }
            // The callback fires even when there is no cta or deeplink.
            viewHolder.adapterCallback.onLinkClicked(viewHolder.resolveSource(), CardEventType.CAROUSEL_PURCHASE_CARD_V2.name)
        }
    }
}
