/*
 * Lists coupons and reports apply or remove taps to a CouponSheetInteraction. Each row reads its
 * content from the entry's coupon field. setCoupons replaces the list and addCoupons appends to
 * it, and both redraw the whole list. The callback fired on a tap is chosen by the action label
 * the row currently shows, so the label text bound from the link data decides whether a coupon is
 * applied or removed.
 */
package app.course.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.videostore.overview.CouponsModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class CouponAdapter(
  private var coupons: ArrayList<CouponsModel>,
  private var interaction: CouponSheetInteraction) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

  /**
   * Appends to the current list, so the list passed to the constructor or to setCoupons is changed
   * in place. A null argument only triggers a redraw.
   */
  fun addCoupons(couponsList: ArrayList<CouponsModel>?) {
    if (couponsList != null) coupons.addAll(couponsList)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return coupons.size
  }

  override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
    val couponDetails = coupons[position].coupon
    holder.couponTypeView.text = couponDetails?.label
    holder.couponNameView.text = couponDetails?.name

    // The expiry block is hidden first so a recycled row keeps no expiry from an earlier coupon,
    // and it is shown again only when expire data exists.
    holder.expireLayout.visibility = View.GONE
    couponDetails?.expire?.let {
      holder.expireLayout.visibility = View.VISIBLE
      holder.validityView.text = it.text
      // Passes the colour from the data to ViewUtils.setTextColor together with a red hex default.
      ViewUtils.setTextColor(  holder.validityView,it.color, "#cd0000")
    }

    holder.couponIdView.text = couponDetails?.code
    // Without link data the action text is cleared, so a recycled row does not keep another coupon's action.
    couponDetails?.link?.let {
      holder.couponActionView.text = it.text
      ViewUtils.setTextColor( holder.couponActionView,it.color, "#009AE0")
    } ?: run { holder.couponActionView.text = null }
    // The position is captured at bind time and is used on click to pick the coupon that is passed
    // back.
    holder.couponActionView.setOnClickListener {
      onCouponActionClick(holder = holder, adapter = this@CouponAdapter, position, it)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.coupon_bottom_overview_student_item, parent, false)

    return CouponViewHolder(view)
  }

  /**
   * Replaces the list reference. A null argument keeps the old list but still redraws.
   */
  fun setCoupons(couponsList: ArrayList<CouponsModel>?) {
    if (couponsList != null) {
      coupons = couponsList
    }
    notifyDataSetChanged()
  }

  private fun onCouponActionClick(
      holder: CouponViewHolder,
      adapter: CouponAdapter,
      position: Int,
      view: View,
  ) {
    // Matches the action label case-insensitively. Text equal to the apply string fires
    // onApplyCoupon, text equal to the remove string fires onRemoveCoupon, and any other text does
    // nothing.
    if(holder.couponActionView.text.toString().equals(view.context.getString(R.string.apply_caps),true)){
      adapter.interaction.onApplyCoupon(adapter.coupons[position])
    } else if(holder.couponActionView.text.toString().equals(ClassplusApplication.instance.getString(R.string.remove_caps),true)){
      adapter.interaction.onRemoveCoupon(adapter.coupons[position])
    }
  }

  class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val couponTypeView: TextView = itemView.findViewById(R.id.couponType)
    val couponNameView: TextView = itemView.findViewById(R.id.couponName)
    val expireLayout: RelativeLayout = itemView.findViewById(R.id.llCouponExpire)
    val validityView: TextView = itemView.findViewById(R.id.couponValidity)
    val couponIdView: TextView = itemView.findViewById(R.id.couponId)
    val couponActionView: TextView = itemView.findViewById(R.id.couponAction)
  }

  /**
   * Implemented by the host to act on a coupon's apply or remove action.
   */
  interface CouponSheetInteraction {
    fun onRemoveCoupon(couponDetails: CouponsModel)
    fun onApplyCoupon(couponDetails: CouponsModel)
  }

}
