/*
 * Backs a RecyclerView list of bottom-sheet entries, each shown as a checkbox row, and records the
 * ticked entries as a set of integer ids instead of per-row state. Each bind reads the checkbox
 * state from selectedIds, so the select, clear and restore methods only change that set and then
 * ask for a rebind. After every such change refreshSelectionState sends an all-selected flag and a
 * selected count to the FilterAdapterListener given through setInteraction. The list can be
 * shortened to its first five rows and expanded again with toggleExpanded.
 */
package performance

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.rios.aeqhq.R
import java.util.Locale

@SuppressLint("UseSparseArrays")
class FilterAdapter : RecyclerView.Adapter<FilterAdapter.BatchViewHolder>() {

    private var items: MutableList<MyBottomSheetDTO> = mutableListOf()
    /**
     * Holds the ids of ticked entries and decides every checkbox's state when a row is bound. It
     * can keep ids that are not in items, because setSelectedBatches adds ids without checking
     * them against the list.
     */
    private var selectedIds = hashSetOf<Int>()
    private var interaction: FilterAdapterListener? = null
    private var expanded = false

    fun setItems(data: List<MyBottomSheetDTO>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setInteraction(interaction: FilterAdapterListener) {
        this.interaction = interaction
    }

    fun toggleExpanded() {
        expanded = !expanded
        notifyDataSetChanged()
    }

    fun isExpanded(): Boolean = expanded

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_payment_filter_batch_item, parent, false)
        return BatchViewHolder(view)
    }

    // A collapsed list shows at most five rows.
    override fun getItemCount(): Int {
        return when {
            // For example, 8 items show 5 rows while collapsed and 8 once expanded, and 3 items
            // show 3 rows in either state.
            items.size > 5 -> if (expanded) items.size else 5
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val item = items[position]

        holder.tvBatchName?.text = item.name
        // A tap on the label flips the selection using the checkbox's current state, then rebinds
        // the row so the checkbox picks up the new value from selectedIds.
        holder.tvBatchName?.setOnClickListener {
            if (holder.chkBatch?.isChecked == false) selectedIds.add(item.id)
            else selectedIds.remove(item.id)
            notifyItemChanged(position)
            refreshSelectionState()
        }

        // The listener is removed before isChecked is set, so setting the value in code does not
        // fire a listener left on this recycled holder by an earlier binding.
        holder.chkBatch?.setOnCheckedChangeListener(null)
        holder.chkBatch?.isChecked = selectedIds.contains(item.id)
        holder.chkBatch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectedIds.add(item.id)
            else selectedIds.remove(item.id)
            notifyItemChanged(position)
            refreshSelectionState()
        }
    }

    fun selectAll() {
        items.forEach { selectedIds.add(it.id) }
        refreshSelectionState()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedIds.clear()
        refreshSelectionState()
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedIds.clear()
        refreshSelectionState()
        notifyDataSetChanged()
    }

    fun setSelectedBatches(selectedBatches: HashSet<Int>) {
        // The given ids are merged into the current selection, and ids that were already selected
        // stay selected.
        this.selectedIds.addAll(selectedBatches)
        val itemsCopy = mutableListOf<MyBottomSheetDTO>()
        itemsCopy.addAll(items)
        itemsCopy.forEach { if (this.selectedIds.contains(it.id)) it.setIsSelected(true) else it.setIsSelected(false) }
        itemsCopy.sortWith { data1, data2 ->
            data1.name.lowercase(Locale.getDefault()).compareTo(data2.name.lowercase(Locale.getDefault()))
        }
        // The second sort is stable, so the alphabetical order is kept inside each group. Selected
        // entries come first because true compares greater than false. For example, B (selected),
        // a, C (selected) becomes a, B, C after the first sort and B, C, a after the second.
        itemsCopy.sortWith { data1, data2 ->
            data2.isSelected.compareTo(data1.isSelected)
        }
        items.clear()
        items.addAll(itemsCopy)
        refreshSelectionState()
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own set, so changes made by the caller also change the adapter's
     * selection.
     */
    fun getSelectedIds(): HashSet<Int> = selectedIds

    // Reports to the listener whether every item is selected and how many ids are selected.
    fun refreshSelectionState() {
        if (items.isNotEmpty()) {
            var allSelected = true
            // allSelected becomes false at the first unselected entry and stays false. The
            // listener is called on every pass, so its last call covers the whole list. The count
            // is the size of the whole set, including any ids not shown in the list.
            items.forEach {
                if (selectedIds.contains(it.id)) {
                    selectedIds.add(it.id)
                } else {
                    allSelected = false
                    selectedIds.remove(it.id)
                }

                interaction?.onSelectAllChanged(allSelected)
                interaction?.onSelectedCountChanged(selectedIds.size)
            }
        } else {
            interaction?.onSelectAllChanged(false)
            interaction?.onSelectedCountChanged(selectedIds.size)
        }
    }

    interface FilterAdapterListener {
        fun onSelectAllChanged(isAllSelected: Boolean)
        fun onSelectedCountChanged(count: Int)
    }

    class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvBatchName: TextView? = itemView.findViewById(R.id.tv_batch_name)
        var chkBatch: CheckBox? = itemView.findViewById(R.id.cb_batch)
    }
}
