/*
 * Renders course cards through a generated view binding. Each card has a title, a rounded image,
 * up to four optional emblems (coupon, discounted price, original price, discount badge), a
 * horizontal tag list, and a bottom divider. bind resets each optional view's visibility before
 * filling it, because holders are recycled between cards. A tap first reports the resolved title
 * to the callback and then opens the card's deeplink if one exists. title is a public var read at
 * click time, so later changes affect later taps.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dynamiccards.DeeplinkCardActions
import app.extensions.booleanToVisibilityOrGone
import app.extensions.booleanToVisibilityOrInvisible
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.ui.binding.RecentCourseCardBinding
import app.util.ErrorLogger
import app.util.DeeplinkNavigator
import app.util.RotatingTextHelper
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class RecentlyAddedCourseAdapter(
    private val context: Context, private val cards: ArrayList<CardResponseModel>?,
    private val callback: DeeplinkCardActions
) : RecyclerView.Adapter<RecentlyAddedCourseAdapter.CourseCardViewHolder>() {

    var title: String? = null

    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseCardViewHolder {
        val binding =
            RecentCourseCardBinding.inflate(LayoutInflater.from(context), parent, false)
        return CourseCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CourseCardViewHolder, position: Int) {
        // bind returns Unit, so this return only hands back Unit.
        return holder.bind(cards?.get(position))
    }

    /**
     * Falls back to the event-type name when title is null or empty. For example, title "" yields
     * RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.
     */
    fun getResolvedTitle(): String {
        return if (title.isNullOrEmpty()) {
            AppConstants.CardEventType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.name
        } else {
            title!!
        }
    }

    inner class CourseCardViewHolder(private val binding: RecentCourseCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The callback runs before navigation and runs even when the position is -1 or the
            // card has no deeplink.
            itemView.setOnClickListener {
                callback.onLinkClicked(getResolvedTitle(),
                    AppConstants.CardEventType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.name
                )
                val deeplink = cards?.getOrNull(absoluteAdapterPosition)?.deeplink
                if (deeplink != null) {
                    DeeplinkNavigator.handleDeeplink(context,
                        deeplink, null)
                }
            }
        }

        fun bind(item: CardResponseModel?) {
            binding.courseTitleText.text = item?.heading
            ViewUtils.loadRoundedImage(
                binding.courseImage,
                item?.imageUrl,
                ContextCompat.getDrawable(itemView.context, R.drawable.course_placeholder),
                4f
            )


            // Visibility is set on every bind, so a recycled card hides the coupon when this item
            // has none. Its old text stays but is not shown.
            binding.couponDiscountLayout.visibility =
                (item?.emblem1 != null).booleanToVisibilityOrGone()

            item?.emblem1?.let { coupon ->
                binding.couponDiscountText.text = coupon.text
                // The icon is visible only when its URL is a non-empty string; ic_list is the
                // placeholder used while loading.
                binding.couponIcon.visibility = coupon.icon?.isNonEmptyString().booleanToVisibilityOrGone()
                ViewUtils.loadImage(
                    binding.couponIcon, coupon.icon,
                    R.drawable.ic_list
                )

                ViewUtils.setTextColor(
                    binding.couponDiscountText,
                    coupon.color,
                    ViewUtils.getColor(context, com.otpless.R.color.white)
                )

                // The orange rounded rectangle is coloured with coupon.bgColor, falling back to
                // color_FC7C49.
                ViewUtils.setBackground(
                    ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_orange_r2, context),
                    binding.couponDiscountLayout,
                    coupon.bgColor, ViewUtils.getColor(context, R.color.color_FC7C49)
                )
            }

            binding.discountPriceText.visibility = (item?.emblem3 != null).booleanToVisibilityOrGone()
            item?.emblem3?.let {
                binding.discountPriceText.text = it.text
                ViewUtils.setTextColor(
                    binding.discountPriceText, it.color,
                    ViewUtils.getColor(context, R.color.colorPrimaryText)
                )
            }

            binding.priceText.visibility = (item?.emblem4 != null).booleanToVisibilityOrGone()
            item?.emblem4?.let {
                binding.priceText.text = it.text
                // The original price is struck through only when isTextStrike passes isYesInteger.
                RotatingTextHelper.setStrikeThrough(it.isTextStrike.isYesInteger(), binding.priceText)
                ViewUtils.setTextColor(
                    binding.priceText, it.color,
                    ViewUtils.getColor(context, R.color.colorSecondaryText)
                )
            }

            binding.discountText.visibility = (item?.emblem5 != null).booleanToVisibilityOrGone()
            item?.emblem5?.let {
                binding.discountText.text = it.text
                ViewUtils.setTextColor(
                    binding.discountText, it.color,
                    ViewUtils.getColor(context, R.color.colorSecondaryText)
                )

                // Without a bgColor the badge keeps whatever background it already had, from the
                // layout or an earlier bind.
                if (it.bgColor.isNonEmptyString()) {
                    ViewUtils.setBackground(
                        ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_mild_green_r2, context),
                        binding.discountText,
                        it.bgColor, ViewUtils.getColor(context, R.color.color_6FBA00)
                    )
                }
            }

            // Cleared first so a recycled holder never shows the previous card's tags.
            binding.tagsList.adapter = null
            if (item != null) {
                val tagsArray = item.tagsArray
                // The tag list is only set when tags exist. An empty or absent tag list leaves the
                // list without an adapter.
                if (tagsArray != null && tagsArray.size > 0) {
                    // A new horizontal layout manager is set on each bind that has tags.
                    binding.tagsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    binding.tagsList.adapter = EmblemAdapter(
                        item.tagsArray,
                        AppConstants.CardEventType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.type
                    )
                }
            }

            // The divider turns invisible, keeping its space, only on the last card. With 3 cards,
            // position 2 hides it while positions 0 and 1 show it. A null list keeps it visible.
            binding.bottomDivider.visibility =
                booleanToVisibilityOrInvisible(!(cards != null && absoluteAdapterPosition == cards.size - 1))
        }
    }
}
