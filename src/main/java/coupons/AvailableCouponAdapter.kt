package coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.rios.aeqhq.R

/** Lists the available coupons, one row each: the discount and name, and the code. */
class AvailableCouponAdapter(private val coupons: List<CouponItem>) : RecyclerView.Adapter<AvailableCouponAdapter.CouponHolder>() {

    class CouponHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.tvItemText)
        val code: TextView = itemView.findViewById(R.id.tvItemAmount)
    }

    override fun getItemCount() = coupons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CouponHolder(LayoutInflater.from(parent.context).inflate(R.layout.coupon_overview_student_price_items, parent, false))

    override fun onBindViewHolder(holder: CouponHolder, position: Int) {
        holder.text.text = "${coupons[position].discount} · ${coupons[position].name}"
        holder.code.text = coupons[position].code
    }
}
