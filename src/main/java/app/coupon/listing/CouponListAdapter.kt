/*
 * Shows coupons in a RecyclerView, one card per CouponListingModel, and passes taps on a card or
 * on its menu icon to the CouponListInteraction given to the constructor. The rows come from
 * couponList: addCoupons appends a page and setCoupons swaps in a new list. Both call
 * notifyDataSetChanged, so every visible row is bound again. Each bind looks up the card's views
 * and fills them from the model, falling back to default colours where the model gives none.
 */
package app.coupon.listing

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponListingModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class CouponListAdapter(val interaction: CouponListInteraction) : RecyclerView.Adapter<CouponListAdapter.CouponViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder. setCoupons stores the caller's list itself, not a
     * copy, so addCoupons later appends into that same list object.
     */
    private var couponList: ArrayList<CouponListingModel> = ArrayList()

    override fun getItemCount(): Int {
        return couponList.size
    }
    /**
     * Appends after the rows already shown. A null argument adds nothing but still triggers a full
     * rebind.
     */
    fun addCoupons(couponList: ArrayList<CouponListingModel>?) {
        couponList?.let { this.couponList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) =
        holder.bind(couponList[position])


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder =
        CouponViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.coupon_listing_item, parent, false)
        )


    inner class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bind(user: CouponListingModel) {
            // Views are looked up again on every bind; the holder does not cache them.
            val couponlistitem = itemView.findViewById<CardView>(R.id.couponlistitem)
            val discountAmount = itemView.findViewById<TextView>(R.id.discountAmount)
            val studentType = itemView.findViewById<TextView>(R.id.studentType)
            val couponStatus = itemView.findViewById<TextView>(R.id.couponStatus)
            val couponName = itemView.findViewById<TextView>(R.id.couponName)
            val tvCouponCodeText = itemView.findViewById<TextView>(R.id.tv_couponCodeText)
            val couponCode = itemView.findViewById<TextView>(R.id.couponCode)
            val couponUsageHistory = itemView.findViewById<TextView>(R.id.couponUsageHistory)
            val imgThreeDots = itemView.findViewById<ImageView>(R.id.imgThreeDots)
            val llLabel = itemView.findViewById<LinearLayout>(R.id.llLabel)

            discountAmount.text = user.amount
            studentType.text = user.couponType?.name
            ViewUtils.setTextColor(studentType, user.couponType?.color, "#000000")
            couponStatus.text = user.status?.name
            // The status colour falls back to "#52B062" when the status or its colour is null.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            ViewUtils.setDrawableColor(llLabel.background, Color.parseColor(user.status?.color ?: "#52B062"))
            couponName.text = user.name
            // When code or its label is null, Kotlin's nullable toString yields "null", so the
            // text reads "null : ".
            tvCouponCodeText.text = user.code?.label.toString() + " : "
            couponCode.text = user.code?.code
            couponUsageHistory.text = user.usageHistory
            // Listeners are set again on each bind, so a recycled row always reports the model
            // most recently bound to it.
            imgThreeDots.setOnClickListener {
                interaction.onMenuClick(user)
            }
            couponlistitem.setOnClickListener {
                interaction.onCardClick(user)
            }

        }
    }

    /**
     * Replaces the whole list. A null argument keeps the current list but still triggers a rebind.
     */
    fun setCoupons(couponList: ArrayList<CouponListingModel>?) {
        couponList?.let { this.couponList = it }
        notifyDataSetChanged()
    }

    /**
     * Both callbacks receive the model bound to the tapped row.
     */
    interface CouponListInteraction {
        fun onMenuClick(model: CouponListingModel)
        fun onCardClick(model: CouponListingModel)
    }
}
