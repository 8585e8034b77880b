/*
 * Lists validity options, each with a collapsible price breakdown. Tapping a row expands it and
 * reports the option id. Price details come from priceDetailsMap keyed by option id: every entry
 * except the last goes into a nested CouponPriceAdapter, and the last is shown as the amount
 * payable. selectedPosition records the row expanded most recently; getSelectedId reads it, and
 * bind re-expands that row only for promoted options. setValidityModels and setPriceDetailsMap
 * swap in their data and redraw everything.
 */
package app.course.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isYesInteger
import app.ui.binding.ValidityDetailsBinding
import co.classplus.app.data.model.videostore.course.MultipleValidityModel
import co.classplus.app.data.model.videostore.overview.CouponPriceDetail

class ValidityAdapter(
    private val context: Context,
    private var validityModels: ArrayList<MultipleValidityModel>,
    private var priceDetailsMap: HashMap<Int, ArrayList<CouponPriceDetail>>,
    private var dropDownListener: ValidityDropDownListener
) :
    RecyclerView.Adapter<ValidityAdapter.ValidityViewHolder>() {
    /**
     * -1 means no option is chosen. The value is set by expanding a row or by calling
     * setSelectedPosition.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int {
        return validityModels.size
    }

    override fun onBindViewHolder(holder: ValidityViewHolder, position: Int) {
        val validityModel = validityModels[holder.absoluteAdapterPosition]
        val binding = holder.binding

        binding.tvValidity.text = validityModel.title

        // Create and set the adapter for coupon_price_single_item RecyclerView

        if (priceDetailsMap.containsKey(validityModel.id)) {
            var priceDetails = priceDetailsMap[validityModel.id]
            val newPriceDetails = ArrayList<CouponPriceDetail>()
            // Copies every entry except the last. For example, four details put indices 0 to 2 in
            // the nested list and show index 3 as the payable line.
            for (i in 0 until priceDetails!!.size - 1) {
                val singleDetails = priceDetails[i]
                newPriceDetails.add(singleDetails)
            }
            val studentPayable = priceDetails?.get(priceDetails!!.size - 1)
            binding.tvStudentAmountPayable.text = studentPayable?.label
            binding.tvStudentAmountPayable.visibility = View.VISIBLE
            binding.tvStudentAmountPayableAmount.text = studentPayable?.value
            binding.tvStudentAmountPayableAmount.visibility = View.VISIBLE

            // A new layout manager and a new nested adapter are created on every bind.
            val layoutManager =
                LinearLayoutManager(holder.itemView.context, LinearLayoutManager.VERTICAL, false)
            binding.rvPriceDetails.layoutManager = layoutManager

            val couponPriceAdapter = CouponPriceAdapter(newPriceDetails)
            binding.rvPriceDetails.adapter = couponPriceAdapter
        } else {
            // Options without price details are forced into the collapsed state.
            holder.binding.llStudentPriceDetails.visibility = View.GONE
            holder.binding.stepOneArrowUp.visibility = View.GONE
            holder.binding.stepOneArrowDown.visibility = View.VISIBLE
        }

        binding.tvPromoted.visibility = validityModel.isPromoted.isYesInteger().booleanToVisibilityOrGone()
        // A row is re-expanded on bind only when it is promoted and is the selected row. Otherwise
        // the expansion state already in the views is left as it is.
        if (validityModel.isPromoted.isYesInteger() && selectedPosition == holder.absoluteAdapterPosition) {
            holder.binding.stepOneArrowUp.visibility = View.VISIBLE
            holder.binding.llStudentPriceDetails.visibility = View.VISIBLE
            holder.binding.stepOneArrowDown.visibility = View.GONE
        }
        binding.llValidity.setOnClickListener {
            onOptionClick(holder, this, validityModel, it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ValidityViewHolder {
        val binding = ValidityDetailsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ValidityViewHolder(binding)
    }

    private fun onOptionClick(
        holder: ValidityViewHolder,
        adapter: ValidityAdapter,
        option: MultipleValidityModel,
        it: View
    ) {
        // Acts as a toggle. Collapsing a visible breakdown changes neither selectedPosition nor
        // the listener, so getSelectedId still returns the option expanded most recently.
        if (holder.binding.llStudentPriceDetails.isVisible) {
            holder.binding.llStudentPriceDetails.visibility = View.GONE
            holder.binding.stepOneArrowUp.visibility = View.GONE
            holder.binding.stepOneArrowDown.visibility = View.VISIBLE
        } else {
            holder.binding.stepOneArrowUp.visibility = View.VISIBLE
            holder.binding.llStudentPriceDetails.visibility = View.VISIBLE
            holder.binding.stepOneArrowDown.visibility = View.GONE
            // Other expanded rows are not collapsed here, so several breakdowns can be open while
            // only the latest one counts as selected.
            adapter.selectedPosition = holder.absoluteAdapterPosition
            adapter.dropDownListener.onValiditySelected(option.id)
        }
    }

    /**
     * Returns -1 when nothing is selected, and otherwise the id of the option at selectedPosition.
     */
    fun getSelectedId(): Int {
        if (selectedPosition == -1) return -1
        return validityModels[selectedPosition].id
    }

    /**
     * Does not redraw, so the new selection only takes effect on the next bind.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setValidityModels(data: ArrayList<MultipleValidityModel>) {
        validityModels = data
        notifyDataSetChanged()
    }

    fun setPriceDetailsMap(priceDetailsHashMap: HashMap<Int, ArrayList<CouponPriceDetail>>) {
        priceDetailsMap = priceDetailsHashMap
        notifyDataSetChanged()
    }

    inner class ValidityViewHolder internal constructor(val binding: ValidityDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ValidityDropDownListener {
        fun onValiditySelected(position: Int)
    }
}
