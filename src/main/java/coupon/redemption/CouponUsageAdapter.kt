/*
 * Shows coupon redemptions in a RecyclerView, one row per redemption with the user's name, mobile
 * number, formatted amount, joined course names and date. Rows are inflated from a layout and
 * filled by the view holder. A tap on a row's parent layout passes that row's model to the
 * listener. setItems replaces the list and addItems appends later pages, and both redraw the whole
 * list.
 */
package coupon.redemption

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatter
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponRedemptionModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CourseAttributesModel
import co.classplus.app.utils.PriceFormatter
import co.rios.aeqhq.R

class CouponUsageAdapter(var context: Context, var listener:CouponUsageListener) : RecyclerView.Adapter<CouponUsageAdapter.UsageViewHolder>() {

    /**
     * setItems stores the caller's list object itself, so later addItems calls append into that
     * same list.
     */
    private var items = ArrayList<CouponRedemptionModel>()

    interface CouponUsageListener {
        fun onRedeemClick(model:CouponRedemptionModel?)
    }

    /**
     * A null argument keeps the current items, but the list is still redrawn.
     */
    fun setItems(c1: ArrayList<CouponRedemptionModel>?) {
        c1?.let {
            this.items = it
        }
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing rows; a null list leaves the items unchanged but still redraws.
     */
    fun addItems(list: ArrayList<CouponRedemptionModel>?){
        list?.let {
            this.items.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: UsageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.coupon_usage_details_item, parent, false)
        return UsageViewHolder(view)
    }

    inner class UsageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every field is read through safe calls, so a null model or user leaves the name and
         * number text null instead of throwing.
         */
        fun bind(model:CouponRedemptionModel?) {

            val photo = itemView.findViewById<ImageView>(R.id.iv_photo)
            val studentName = itemView.findViewById<TextView>(R.id.studentName)
            val studentNumber = itemView.findViewById<TextView>(R.id.studentNumber)
            val dateTime = itemView.findViewById<TextView>(R.id.dateTime)
            val courseName = itemView.findViewById<TextView>(R.id.courseName)
            val courseAmount = itemView.findViewById<TextView>(R.id.courseAmount)
            val layout = itemView.findViewById<LinearLayout>(R.id.itemParentLayout)

            studentName.text = model?.user?.name
            studentNumber.text = model?.user?.mobile
            courseAmount.text = PriceFormatter.getInstance().formatPrice(model?.amount.toString())
            courseName.text = joinCourseNames(model?.courses)

            val time = model?.dateTime
            var text: String = ""
            time?.let {
                // "-1" marks an unlimited entry, anything else is a timestamp in millis
                text = if (it == "-1") {
                    context.getString(R.string.unlimited)
                } else {
                    // Here the value must be a numeric millisecond string, since anything other
                    // than "-1" goes through toLong; a null result from the formatter becomes an
                    // empty string.
                    DateFormatter.formatMillis(time.toLong()) ?: ""
                }
            }
            dateTime.text = text

            // The click listener is reset on each bind, so a recycled row reports the model it
            // currently shows.
            layout.setOnClickListener {
                listener.onRedeemClick(model)
            }

        }

    }

    /**
     * Joins course names with ", " in list order: for names A, B, C the loop adds "A, B, " and the
     * last name is then appended, giving "A, B, C". A null or empty list gives "", and a single
     * course with a null name also gives "".
     */
    private fun joinCourseNames(list: ArrayList<CourseAttributesModel>?): String {
        if(list == null || list.size == 0)
            return ""
        if(list.size == 1)
            return list[0].name?:""

        var jointList = ""

        if (list.size >= 2) {
            for (i in 0..list.size - 2) {
                jointList += list[i].name + ", "
            }
            jointList += list[list.size - 1].name
        }

        return jointList
    }

}
