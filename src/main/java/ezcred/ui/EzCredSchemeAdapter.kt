/*
 * A RecyclerView adapter lists EzCred EMI schemes as accordion rows, where at most one row shows
 * its bottom section. setSchemes replaces the list and redraws it. onBindViewHolder fills the
 * row's texts through the holder's bind, then sets the expand icon and the bottom section from
 * selectedPosition. A click on a row changes selectedPosition, which the inner holder reads and
 * writes as state shared with the adapter, and then rebinds every row.
 */
package ezcred.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.payments.ezcred.EzCredScheme
import co.classplus.app.utils.PriceFormatter
import co.rios.aeqhq.R
import android.widget.TextView

class EzCredSchemeAdapter : RecyclerView.Adapter<EzCredSchemeAdapter.SchemeViewHolder>() {

    /**
     * Public and mutable, so changes made to it directly appear only after a notify call, which
     * setSchemes makes itself.
     */
    val schemes = ArrayList<EzCredScheme>()
    // Starts at 0, so the first scheme is shown expanded. RecyclerView.NO_POSITION (-1) matches no
    // row and leaves every row collapsed.
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchemeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_ezcred_scheme, parent, false)
        return SchemeViewHolder(view)
    }

    override fun onBindViewHolder(holder: SchemeViewHolder, position: Int) {
        val scheme = schemes[position]
        holder.bind(scheme)
        // Holders are recycled, so both branches must reset rotation and visibility. Otherwise a
        // reused view would keep the state of the row it showed before.
        if (selectedPosition == position) {
            holder.expandIcon.rotation = 180f
            holder.bottomLayout.visibility = View.VISIBLE
        } else {
            holder.expandIcon.rotation = 0f
            holder.bottomLayout.visibility = View.GONE
        }
    }

    override fun getItemCount() = schemes.size

    /**
     * Copies the elements into schemes instead of keeping data, so later changes to the caller's
     * list do not reach the adapter. selectedPosition is left as it was, so the row at the same
     * index stays expanded after new data arrives.
     */
    fun setSchemes(data: ArrayList<EzCredScheme>) {
        schemes.clear()
        schemes.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * It is inner so that the click listener can read and write selectedPosition and call
     * notifyDataSetChanged on the adapter.
     */
    inner class SchemeViewHolder(val item: View) : RecyclerView.ViewHolder(item) {
        var expandIcon: ImageView = item.findViewById(R.id.ivExpandCollapse)
        var bottomLayout: LinearLayout = item.findViewById(R.id.llBottom)

        init {
            // Tapping the expanded item collapses it, tapping another one expands that one
            item.setOnClickListener {
                // Example: with row 2 expanded, tapping row 2 sets NO_POSITION and every row
                // collapses, while tapping row 4 sets 4 and only row 4 expands.
                selectedPosition = if (selectedPosition == adapterPosition)
                    RecyclerView.NO_POSITION else adapterPosition
                // Rebinds every row, so the row that was expanded before is collapsed in the same
                // pass.
                notifyDataSetChanged()
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(scheme: EzCredScheme) {
            // These views are looked up on every bind. expandIcon and bottomLayout are found only
            // once, when the holder is created.
            item.findViewById<TextView>(R.id.tvInstallmentName).text = scheme.name
            item.findViewById<TextView>(R.id.tvScheme).text = String.format(item.context.getString(R.string.schemes), scheme.scheme)
            item.findViewById<TextView>(R.id.tvEffectiveTenure).text = String.format(item.context.getString(R.string.effective_tenure), scheme.effectiveTenure)
            item.findViewById<TextView>(R.id.tvMinPrice).text = PriceFormatter.getInstance().formatPrice(scheme.minPrice)
            item.findViewById<TextView>(R.id.tvMaxPrice).text = PriceFormatter.getInstance().formatPrice(scheme.maxPrice)
            // Total EMI, downpayment and subvention charges are shown through toString, without
            // the PriceFormatter used for the min and max prices.
            item.findViewById<TextView>(R.id.tvTotalEmi).text = scheme.totalEMI.toString()
            item.findViewById<TextView>(R.id.tvDownpayment).text = scheme.downpayment.toString()
            // TextUtils.isEmpty also accepts null, so a missing or empty fee shows "-".
            if (!TextUtils.isEmpty(scheme.processingFee)) {
                item.findViewById<TextView>(R.id.tvProcessingFee).text = scheme.processingFee
            } else {
                item.findViewById<TextView>(R.id.tvProcessingFee).text = "-"
            }
            item.findViewById<TextView>(R.id.tvSubventionCharges).text = scheme.subventionCharges.toString()
        }
    }
}
