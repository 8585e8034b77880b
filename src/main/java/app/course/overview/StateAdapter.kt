/*
 * Lists states as radio rows that can be searched and single-selected. countryListSearch is the
 * full source; the filter builds a matching subset from it and puts that in countryList, which is
 * what the rows show. A tap records the row's position and state, tells the listener and redraws
 * every row. Binding checks each row by comparing it with the stored state, so the check mark
 * stays with its state when filtering moves it to another position.
 */
package app.course.overview

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.isNonEmptyString
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel.States
import co.classplus.app.utils.StringUtils
import co.rios.aeqhq.R

/**
 * countryList is reassigned by the filter, while countryListSearch is only read.
 */
class StateAdapter(private var countryList: ArrayList<States>, private var countryListSearch: ArrayList<States>, private var selectedState: States?, private var listener: OnStateClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Stays -1 until the first tap, and while it is -1 no row is checked, whatever selectedState
     * was passed in.
     */
    private var selectedPosition: Int = -1

    override fun getFilter(): Filter {
        return object : Filter() {
            protected override fun performFiltering(charSequence: CharSequence?): FilterResults {
                
                val filterResults = FilterResults()
                val filteredList: ArrayList<States?> = ArrayList()
                
                // A null constraint leaves values null, so publishResults keeps the current list;
                // a constraint that matches nothing, or an empty source list, publishes an empty
                // list and shows no rows.
                if (charSequence != null) {
                    if (countryListSearch.size > 0) {
                        for (state in countryListSearch) {
                            if (StringUtils.matches(state.name, charSequence.toString())) {
                                filteredList.add(state)
                            }
                        }
                    }
                    filterResults.values = filteredList as java.util.ArrayList<States?>
                }
                return filterResults
            }

            protected override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                
                 if (results.values != null) {
                     // Positions now index the filtered list, so a stored selectedPosition may no
                     // longer name the same state; binding only tests whether it is -1.
                     countryList = results.values as java.util.ArrayList<States>
                     notifyDataSetChanged()
                 }
            }
        }
    }

     override fun getItemCount(): Int {
        return countryList.size
    }

    @SuppressLint("SetTextI18n")
     fun bindNormalViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = viewHolder as NormalViewHolder
        val state = countryList[position]
        // A state with an empty name still counts in getItemCount, but its row is hidden.
        if (!TextUtils.isEmpty(state.name)) {
            itemHolder.tvOption.setText(state.name)
            itemHolder.llOption.setVisibility(View.VISIBLE)
        } else {
            itemHolder.llOption.setVisibility(View.GONE)
        }
        if (selectedPosition != -1) {
            if (selectedState?.key.isNonEmptyString()) {
                // Every row is set checked or unchecked here, so a recycled view keeps no old
                // checked state.
                itemHolder.rbOption.isChecked = countryList[position].key == selectedState?.key
            } else {
                // Without a key, a row is checked only if it is the very same object as the
                // selected state.
                itemHolder.rbOption.isChecked = countryList[position] === selectedState
            }
        } else {
            itemHolder.rbOption.isChecked = selectedPosition == position
        }
        // Tapping anywhere on the row goes through the radio button's own click listener.
        itemHolder.llOption.setOnClickListener { (viewHolder as StateAdapter.NormalViewHolder).rbOption.performClick() }
        itemHolder.rbOption.setOnClickListener {
            // The bind position marks that a row was clicked; the clicked state is kept for matching.
            selectedPosition = position
            selectedState = countryList[position]
            listener.onStateClicked(countryList[position])
            // A full redraw is needed because the row that was checked before may be anywhere in
            // the list.
            notifyDataSetChanged()
        }
    }

     override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.getItemViewType()) {
            1 -> bindNormalViewHolder(holder, position)
            else -> throw IllegalArgumentException()
        }
    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // Rows come from the item_radio layout, and NormalViewHolder looks up its three
                // views once.
                val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio, parent, false)
                NormalViewHolder(view)
            }
            else -> throw IllegalArgumentException()
        }
    }

     /**
      * Every row uses type 1, the only type that onCreateViewHolder and onBindViewHolder accept.
      */
     override fun getItemViewType(position: Int): Int {
        return 1
    }

    internal inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rbOption: RadioButton
        val tvOption: TextView
        val llOption: LinearLayout

        init {
            this.tvOption = itemView.findViewById(R.id.tv_option_select)
            this.rbOption = itemView.findViewById(R.id.rb_option_select)
            this.llOption = itemView.findViewById(R.id.ll_option_select)
        }
    }

    interface OnStateClickListener {
        fun onStateClicked(state: GetOverviewModel.States)
    }
}
