/*
 * Turns a list of filter sections into header rows, each with its own nested option list.
 * setSections must be called to fill it. Each bind then creates a new GenericFiltersItemAdapter
 * seeded with that section's selections and range, and that adapter reports back through
 * onItemSelected and onRangeChanged. Those callbacks edit the section models directly; they are
 * the same objects the owner passed in. Checkbox and radio changes trigger a rebind of the
 * section, and header taps leave through OnFilterListener.
 */
package app.genericfilters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.base.NameId
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import co.classplus.app.utils.ViewUtils

/**
 * Lays out one header per filter section, each with a nested item list. It listens to those nested
 * adapters and writes their choices back into sections.
 */
class GenericFiltersHeaderAdapter(private var listener: OnFilterListener):
    RecyclerView.Adapter<GenericFiltersHeaderAdapter.HeaderViewHolder>(), GenericFiltersItemAdapter.OnItemInteractionListener  {

    /**
     * Holds references to the owner's models, so changes made by onItemSelected and onRangeChanged
     * are visible to the owner without any callback.
     */
    private var sections = ArrayList<GenericFilter>()

    override fun getItemCount(): Int {
       return sections.size
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        bindHeader(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        return HeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter_header, parent, false)
        )
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(co.classplus.app.R.id.tv_header)
        val rightOption: TextView = itemView.findViewById(co.classplus.app.R.id.tv_option_header_right)
        val belowOption: TextView = itemView.findViewById(co.classplus.app.R.id.tv_option_header_below)
        val filtersList: RecyclerView = itemView.findViewById(co.classplus.app.R.id.rv_filters)
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(holder: HeaderViewHolder, position: Int)
    {
        val filter = sections[position]

        holder.title.text = filter.name
        holder.rightOption.text = "SEE ALL"
        // "SEE ALL" appears only when the total count is larger than the number of items loaded; a
        // null list counts as 0.
        holder.rightOption.visibility = if(filter.count > (filter.list?.size ?: 0)) View.VISIBLE else View.GONE
        // position is captured at bind time. The list only changes through notify calls that
        // rebind, so it stays the section's current index.
        holder.rightOption.setOnClickListener {
            listener.onFilterClicked(position, filter)
        }

        // Scrolling is turned off for the nested list so it does not scroll inside the outer one.
        ViewUtils.setNestedScrollingEnabled(holder.filtersList, false)

        // Only the click is wired; this adapter never sets the lower option's text or visibility.
        holder.belowOption.setOnClickListener {
            listener.onHeaderClicked()
        }
        val adapterItems = filter.list

        // An unknown or missing type falls back to checkboxes, and onItemSelected below stores
        // clicks in that section the same way.
        val type = when (filter.type) {
            "check" -> AppConstants.FilterType.CHECK
            "radio" -> AppConstants.FilterType.RADIO
            "range" -> AppConstants.FilterType.RANGE
            else -> AppConstants.FilterType.CHECK
        }

        // A section with a null list clears whatever adapter a recycled holder already had.
        if (adapterItems != null) {
            // A new item adapter is built on every bind and seeded from the section's stored
            // selection and range, so state lives in sections rather than in the nested adapter.
            val itemAdapter = GenericFiltersItemAdapter(position, true, type , adapterItems, this)
            // Selections and range values are pushed in before the adapter is attached, so its
            // first bind already shows them.
            itemAdapter.addSelectedItems(filter.selectedItems)
            itemAdapter.setSelectedMin(filter.min)
            itemAdapter.setSelectedMax(filter.max)
            holder.filtersList.layoutManager =  LinearLayoutManager(holder.itemView.context)
            holder.filtersList.adapter = itemAdapter
        } else {
            holder.filtersList.adapter = null
        }


    }

    /**
     * Here position is the section index passed to the item adapter.
     */
    override fun onItemSelected(position: Int, selectedItem: NameId, isSelected: Boolean) {

        // Radio keeps a single entry whatever isSelected says: choosing id 5 and then id 8 leaves
        // only 8 in the map.
        if (sections.get(position).type.equals("radio", true))
        {
            sections.get(position).selectedItems.clear()
            sections.get(position).selectedItems[selectedItem.id] = selectedItem
        }
        else if (sections.get(position).type != "range") {
            if (isSelected)
            {
                sections.get(position).selectedItems[selectedItem.id] = selectedItem
            }
            else {
                sections.get(position).selectedItems.remove(selectedItem.id)
            }
        }

        // This rebinds the whole section, which rebuilds its item adapter from the updated
        // selection.
        notifyItemChanged(position)
    }

    /**
     * Not followed by notifyItemChanged, so moving the slider does not rebuild the nested list in
     * the middle of a drag.
     */
    override fun onRangeChanged(position: Int, min: Int, max: Int, availableMin: Int, availableMax: Int) {
        // availableMin and availableMax are stored too, taken from the limits the item adapter
        // parsed for the slider row.
        if (sections[position].type.equals("range", true))
        {
            sections[position].min = min
            sections[position].max = max
            sections[position].availableMin = availableMin
            sections[position].availableMax = availableMax
        }
    }

    interface OnFilterListener {
        fun onHeaderClicked()
        /**
         * section is the index into sections, and item is the model at that index when the row was
         * bound.
         */
        fun onFilterClicked(section: Int, item: GenericFilter)
    }


    /**
     * Replaces all sections with a copy of the list and redraws everything.
     */
    fun setSections(data: ArrayList<GenericFilter>) {
        // Clearing first means that calling this twice with the same data does not duplicate rows.
        sections.clear()
        sections.addAll(data)
        notifyDataSetChanged()
    }

}
