/*
 * A RecyclerView adapter over a fixed list. Each row inflates coupon_overview_student_price_items
 * and fills its two text views from the two functions the caller passes. This lets subclasses such
 * as AvailableCouponAdapter choose the texts without overriding binding.
 */
package coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.rios.aeqhq.R

/** Lists coupons, one row each: the coupon's text (as rowText makes it) and its code. */
open class CouponRowAdapter<T>(
    private val coupons: List<T>,
    private val rowText: (T) -> String,
    private val rowCode: (T) -> String
) : RecyclerView.Adapter<CouponRowAdapter.CouponHolder>() {

    class CouponHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.tvItemText)
        /**
         * The code is shown in the view with id tvItemAmount.
         */
        val code: TextView = itemView.findViewById(R.id.tvItemAmount)
    }

    override fun getItemCount() = coupons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CouponHolder(LayoutInflater.from(parent.context).inflate(R.layout.coupon_overview_student_price_items, parent, false))

    /**
     * Both functions run again on every bind, including when a recycled row is reused. The list is
     * read by position and never changed here.
     */
    override fun onBindViewHolder(holder: CouponHolder, position: Int) {
        holder.text.text = rowText(coupons[position])
        holder.code.text = rowCode(coupons[position])
    }
}
