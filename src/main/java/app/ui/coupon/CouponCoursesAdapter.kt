/*
 * Shows a coupon's courses in a RecyclerView, one row per CoursesModel with name, author,
 * thumbnail and prices. Data comes in through setCourses, which replaces the list, or addCourses,
 * which appends to it; both ignore null and redraw every row. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder passes the item at that position to the holder's bind, which fills
 * the views and works out the discounted price and the percentage off.
 */
package app.ui.coupon

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.tutor.couponManagement.couponModels.CoursesModel
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.RoundedImageView
import java.util.ArrayList

class CouponCoursesAdapter(private var context: Context) : RecyclerView.Adapter<CouponCoursesAdapter.CouponCourseViewHolder>() {
    /**
     * Backing list read by getItemCount and onBindViewHolder; setCourses swaps in the caller's own
     * list object rather than copying it.
     */
    private var courses = ArrayList<CoursesModel>()

    /**
     * Inner class so that bind can use the adapter's context for localized strings.
     */
    inner class CouponCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(courseDetails: CoursesModel) {
            val imgThumbnail = itemView.findViewById<RoundedImageView>(R.id.img_Thumbnail)
            val heading = itemView.findViewById<TextView>(R.id.heading)
            val tvSubheading = itemView.findViewById<TextView>(R.id.tv_subheading)
            val tvDiscPriceText = itemView.findViewById<TextView>(R.id.tv_disc_price_text)
            val tvStrikedPriceText = itemView.findViewById<TextView>(R.id.tv_striked_price_text)
            val tvOffPercentText = itemView.findViewById<TextView>(R.id.tv_off_percent_text)

            heading.text = courseDetails.name
            tvSubheading.text = context?.getString(R.string.created_by) + courseDetails.createdBy?.name
            tvStrikedPriceText.text = PriceFormatter.getInstance().formatPrice(
                courseDetails.price.toString()
            )

            // A zero discount hides the off-percent label and leaves the original price without
            // strike-through; any other value shows both labels and strikes through the original
            // price, so the reduced price reads as the current one.
            if (courseDetails.discount == 0.0f) {
                // No discount, hide discount views
                tvStrikedPriceText.apply {
                    val price = courseDetails.price
                    tvOffPercentText.visibility = View.GONE
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            } else {
                // Show discount views
                tvStrikedPriceText.apply {
                    visibility = View.VISIBLE
                    tvOffPercentText.visibility = View.VISIBLE
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                    val price = courseDetails.price
                    val discount = courseDetails.discount

                }
            }
            // discount is an amount, not a rate: a price of 500 with a discount of 100 gives a
            // shown price formatted from 400.0.
            tvDiscPriceText.text = PriceFormatter.getInstance().formatPrice(
                (courseDetails.price - courseDetails.discount).toString()
            )

            // The percentage is discount over price, to one decimal place: 100 off 500 gives 20.0
            // followed by the percent_off string.
            tvOffPercentText.text = String.format("%.1f", ((courseDetails.discount / courseDetails.price) * 100)) + context?.getString(
                    R.string.percent_off)


            ViewUtils.loadImage(
                imgThumbnail, courseDetails.imageUrl,
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_default_placeholder_course)
            )
        }
    }

    override fun getItemCount(): Int {
        return courses.size
    }

    fun addCourses(list: ArrayList<CoursesModel>?) {
        if (list != null) {
            courses.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun getContext(): Context {
        return context
    }


    override fun onBindViewHolder(holder: CouponCourseViewHolder, position: Int) {
        val couponCourseData = courses[position]
        holder.bind(couponCourseData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponCourseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.coupon_course_selected_item, parent, false)
        return CouponCourseViewHolder(view)
    }

    fun setCourses(courses: ArrayList<CoursesModel>?) {
        if (courses != null) {
            // Keeps a reference to the list passed in, so later addCourses calls append into the
            // caller's list.
            this.courses = courses
            notifyDataSetChanged()
        }
    }
}
