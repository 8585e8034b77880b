package app.reseller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.rios.aeqhq.R

/** Lists reseller coupons, one row each: the offer and its code. */
class ResellerCouponAdapter(private val coupons: List<ResellerCoupon>) : RecyclerView.Adapter<ResellerCouponAdapter.CouponHolder>() {

    class CouponHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.tvItemText)
        val code: TextView = itemView.findViewById(R.id.tvItemAmount)
    }

    override fun getItemCount() = coupons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CouponHolder(LayoutInflater.from(parent.context).inflate(R.layout.coupon_overview_student_price_items, parent, false))

    override fun onBindViewHolder(holder: CouponHolder, position: Int) {
        holder.text.text = coupons[position].text
        holder.code.text = coupons[position].code
    }
}
