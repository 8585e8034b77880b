/*
 * Shows course cards in a RecyclerView and passes a tapped course to a CourseClickListener. The
 * adapter holds a mutable course list. addCourses appends to it, clearCourses empties it, and both
 * redraw the whole list. onCreateViewHolder inflates a card binding for each holder, and
 * onBindViewHolder hands the course at a position to the holder's bind. bind sets the title,
 * image, purchase state, prices, discount, coupon emblem and tags. Holders are recycled, so bind
 * sets the price views' visibility and styling on both branches, and a card does not keep the
 * previous course's look.
 */
package course.tab

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.EmblemAdapter
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.ui.binding.RecentCourseCardBinding
import app.util.ErrorLogger
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import kotlin.math.roundToInt

@SuppressLint("NotifyDataSetChanged")
class CourseAdapter(
    context: Context,
    courseList: ArrayList<CourseBaseModel>,
    private var onCourseClickListener: CourseClickListener
) : RecyclerView.Adapter<CourseAdapter.CourseViewHolder>() {

    var mContext: Context? = context
    /**
     * This is the same list object passed to the constructor, so addCourses and clearCourses
     * change the caller's list in place.
     */
    var courses: ArrayList<CourseBaseModel>? = courseList

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return courses?.size ?: 0
    }

    fun addCourses(courseList: ArrayList<CourseBaseModel>?) {
        // A null argument is ignored and no redraw happens.
        courseList ?: return
        courses?.addAll(courseList)
        notifyDataSetChanged()
    }

    fun clearCourses() {
        courses?.clear()
        notifyDataSetChanged()
    }

    fun setSelectable(enable: Boolean) {
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {

        courses?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val binding =
            RecentCourseCardBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return CourseViewHolder(binding)
    }

    inner class CourseViewHolder(private val binding: RecentCourseCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This runs once per holder, not once per bind, because the white background and the click
         * listener do not depend on the course.
         */
        init {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            itemView.setOnClickListener {
                onItemClick(this@CourseAdapter, this, it)
            }
        }

        private fun onItemClick(adapter: CourseAdapter, holder: CourseViewHolder, view: View) {
            // The course is looked up at click time from the holder's current position rather than
            // captured in bind, so a click follows the list after appends or clears. A null list
            // ends the click without calling the listener.
            val item = adapter.courses?.get(holder.absoluteAdapterPosition) ?: return
            adapter.onCourseClickListener.onCourseClick(item)
        }

        fun bind(courseBaseModel: CourseBaseModel?) {

            binding.courseTitleText.text = courseBaseModel?.name
            ViewUtils.loadRoundedImage(
                binding.courseImage,
                courseBaseModel?.thumbnail,
                ContextCompat.getDrawable(
                    itemView.context,
                    co.rios.aeqhq.R.drawable.ic_default_placeholder_course
                ),
                4f
            )
            // A course counts as bought when either the purchase flag or the unpaid-instalment
            // flag is a yes integer. With an unpaid instalment, the button asks the user to pay it
            // instead of continuing.
            val purchasedCourse =
                isYesInteger(courseBaseModel?.isPurchased) || (isYesInteger(courseBaseModel?.unpaidInstallment))
            binding.continueLearningText.visibility = purchasedCourse.booleanToVisibilityOrGone()
            binding.continueLearningText.text =  if (isYesInteger(courseBaseModel?.unpaidInstallment))
                itemView.context.getString(co.rios.aeqhq.R.string.pay_instalment) else itemView.context.getString(co.rios.aeqhq.R.string.continue_learning)
            // The price block is the inverse of the continue button, so it shows only for courses
            // that are not bought and have no unpaid instalment.
            binding.priceInfoLayout.visibility =
                (binding.continueLearningText.visibility == View.VISIBLE).not().booleanToVisibilityOrGone()
            setCouponDetails(courseBaseModel) // set coupon discount details
            binding.priceText.text = String.format(
                "%s",
                (PriceFormatter.getInstance().formatPrice(
                    courseBaseModel?.price?.roundToInt().toString(),
                    0
                ))
            )
            // With no discount, the list price is the only price and is shown large, bold and
            // dark. A null course is not equal to 0f, so it takes the discounted branch.
            if (courseBaseModel?.discount == 0f) {
                binding.discountPriceText.visibility = View.GONE
                binding.discountText.visibility = View.GONE
                binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.priceText.setTypeface(
                    binding.priceText.typeface,
                    Typeface.BOLD
                )
                binding.priceText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        co.rios.aeqhq.R.color.color_3C4852
                    )
                )
                // Setting and then toggling the strike-through flag always leaves it cleared. This
                // removes a strike left by a discounted course that used this holder before.
                binding.priceText.paintFlags = binding.priceText.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG
                binding.priceText.paintFlags = binding.priceText.paintFlags xor
                        Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                // With a discount, the list price becomes a small, grey, struck-through reference
                // beside the discounted price.
                binding.discountPriceText.visibility = View.VISIBLE
                binding.discountText.visibility = View.VISIBLE
                binding.priceText.setTypeface(
                    binding.priceText.typeface,
                    Typeface.NORMAL
                )
                binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.priceText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        co.rios.aeqhq.R.color.color_7A8B94
                    )
                )
                binding.priceText.paintFlags =
                    binding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            // The discounted price is the list price minus the discount, rounded. For example,
            // price 1000 and discount 250 give 750.
            binding.discountPriceText.text = String.format(
                "%s",
                PriceFormatter.getInstance().formatPrice(
                    (if (courseBaseModel != null)
                        courseBaseModel.price - courseBaseModel.discount
                    else
                        null)?.roundToInt().toString(),
                    0
                )
            )
            // Fraction of the list price, e.g. discount 250 on price 1000 gives 0.25, shown as
            // "25" before the percent-off text. A price of 0 gives an infinite or NaN quotient,
            // and a NaN quotient is shown as 0.
            val discountPercent = (if (courseBaseModel != null)
                courseBaseModel.discount / courseBaseModel.price
            else
                null)

            binding.discountText.text = String.format(
                "%s%s",
                discountPercent?.let { if (it.isNaN()) 0 else (it * 100).roundToInt() }.toString(),
                mContext?.getString(co.rios.aeqhq.R.string.percent_off)
            )

            val courseTags = courseBaseModel?.courseTags
            // The tag list is only set when tags exist; otherwise it is emptied, so a recycled
            // holder does not keep the previous course's tags.
            if (!courseTags.isNullOrEmpty() && courseTags.size > 0) {
                // A new horizontal layout manager and a new EmblemAdapter are created on every
                // bind that has tags.
                binding.tagsList.layoutManager = LinearLayoutManager(
                    mContext,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                binding.tagsList.adapter =
                    EmblemAdapter(courseTags, AppConstants.CardEventType.RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW.type)
            } else binding.tagsList.adapter = null
        }

        /**
         * The whole coupon row is hidden when the course has no coupon emblem, so its text and
         * icon are only set when an emblem exists.
         */
        private fun setCouponDetails(courseBaseModel: CourseBaseModel?) {
            binding.couponDiscountLayout.visibility =
                (courseBaseModel?.couponTagEmblem != null).booleanToVisibilityOrGone()
            courseBaseModel?.couponTagEmblem?.let {
                binding.couponDiscountText.text = it.text
                // The icon view is hidden when the emblem's icon is null or empty, and ic_list is
                // passed to the loader together with the icon.
                binding.couponIcon.visibility = (it.icon?.isNonEmptyString()).booleanToVisibilityOrGone()
                ViewUtils.loadImage(binding.couponIcon, it.icon, co.rios.aeqhq.R.drawable.ic_list)

                // The text colour and the filled rectangle's background colour come from the
                // emblem, with white and color_FC7C49 passed alongside as the app's own colours.
                ViewUtils.setTextColor(
                    binding.couponDiscountText,
                    it.color,
                    ViewUtils.getColor(
                        this@CourseAdapter.mContext,
                        R.color.white
                    )
                )
                ViewUtils.setBackground(
                    ErrorLogger.getDrawable(
                        co.rios.aeqhq.R.drawable.shape_rectangle_filled_orange_r2,
                        this@CourseAdapter.mContext
                    ),
                    binding.couponDiscountLayout,
                    it.bgColor,
                    ViewUtils.getColor(
                        this@CourseAdapter.mContext,
                        co.rios.aeqhq.R.color.color_FC7C49
                    )
                )
            }
        }
    }
}
