/*
 * Lists coupons as selectable rows with one highlighted position; clicking a row moves the
 * highlight and reports that row's coupon to the listener. Callers can append a page with
 * addCoupons, replace the list with setCoupons or move the highlight with setSelectedPosition, and
 * each of these refreshes all rows.
 */
package app.course.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.videostore.overview.CouponsModel
import co.rios.aeqhq.R

class CouponsAdapter(
    context: Context,
    couponsList: ArrayList<CouponsModel>,
    overviewFragmentInteraction: OnCouponSelectedListener
) : RecyclerView.Adapter<CouponsAdapter.CouponViewHolder>() {

    interface OnCouponSelectedListener {
        fun onCouponSelected(couponInfo: CouponsModel)
    }

    private lateinit var coupons: ArrayList<CouponsModel>
    /**
     * Starts at 0, so the first coupon shows as selected before any click; a value past the end
     * highlights no row.
     */
    private var selectedPosition: Int = 0
    private lateinit var interaction: OnCouponSelectedListener

    init {
        coupons = couponsList
        interaction = overviewFragmentInteraction
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    fun addCoupons(couponsList: ArrayList<CouponsModel>?) {
        // A null page is ignored but rows still refresh; appended coupons keep the current
        // highlight index.
        couponsList?.let { coupons.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val couponInfo = coupons[position].coupon
        holder.nameView.text = couponInfo?.code
        holder.discountView.text = couponInfo?.label

        if (position == selectedPosition) {
            holder.contentLayout.setBackgroundResource(R.drawable.shape_rectangle_filled_lightblue_outline_blue_r6)
        } else {
            holder.contentLayout.setBackgroundResource(R.drawable.shape_rectangle_filled_white_outline_gray_r6)
        }

        holder.contentLayout.setOnClickListener { onItemClick(position, it) }
    }

    private fun onItemClick(position: Int, view: View) {
        val oldSelectedPosition: Int = selectedPosition
        selectedPosition = position
        // Only the old and new rows rebind: clicking row 3 while row 1 is selected refreshes rows
        // 1 and 3.
        notifyItemChanged(oldSelectedPosition)
        notifyItemChanged(selectedPosition)

        interaction.onCouponSelected(coupons[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.coupon_overview_item, parent, false)
        return CouponViewHolder(view)
    }

    class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.coupon_name)
        val discountView: TextView = itemView.findViewById(R.id.coupon_discount)
        val contentLayout: LinearLayout = itemView.findViewById(R.id.content_coupon)
    }

    fun setCoupons(coupons: ArrayList<CouponsModel>?) {
        // Keeps the caller's list object itself, so later edits the caller makes to it show up on
        // the next refresh; null keeps the old list.
        coupons?.let { this.coupons = it }
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
