/*
 * Lists batches as checkable rows for a payment filter and keeps the selection as a set of batch
 * ids rather than as per-row state. Row taps and checkbox changes edit that set, rebind the row
 * and call notifySelectionChanged. That call tells the listener whether every listed batch is
 * selected and how many ids are held. While collapsed only the first five rows show, and
 * toggleShowAll flips this. setSelectedBatches merges preselected ids and reorders the list so
 * that selected batches come first.
 */
package ui.payment.batchfilter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.batch.list.BatchList
import co.rios.aeqhq.R
import java.util.Locale

@SuppressLint("UseSparseArrays")
class BatchFilterAdapter : RecyclerView.Adapter<BatchFilterAdapter.BatchViewHolder>() {

    private var batches = ArrayList<BatchList>()
    /**
     * Source of truth for checkbox state; setBatches does not touch it, so ids can outlive the
     * list they came from.
     */
    private var selectedIds = hashSetOf<Int>()
    private var listener: BatchFilterListener? = null

    private var showAll: Boolean = false

    class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView?>(R.id.tv_batch_name)
        val checkBox = itemView.findViewById<CheckBox?>(R.id.cb_batch)
    }

    fun toggleShowAll() {
        this.showAll = !showAll
        notifyDataSetChanged()
    }

    // While collapsed, at most 5 batches are shown
    override fun getItemCount(): Int {
        // Example: with 8 batches this returns 5 until toggleShowAll, then 8; with 3 batches it
        // returns 3 either way.
        return when {
            batches.size > 5 -> {
                if (this.showAll) {
                    batches.size
                } else {
                    5
                }
            }
            else -> {
                batches.size
            }
        }
    }
    /**
     * all starts true and turns false at the first listed batch missing from the set, so an empty
     * list reports true. The count is the size of the whole set, including ids not in batches.
     */
    fun notifySelectionChanged() {
        var all = true
        for (batch in batches) {
            if (selectedIds.contains(batch.batchId)) {
                selectedIds.add(batch.batchId)
            } else {
                all = false
                selectedIds.remove(batch.batchId)
            }
        }
        listener?.onAllCheckedChanged(all)
        listener?.onCountChanged(selectedIds.size)
    }

    fun clearSelection() {
        selectedIds.clear()
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    /**
     * Returns the live set, not a copy, so changes made by the caller affect this adapter.
     */
    fun getSelectedIds() = selectedIds
    fun isShowAll(): Boolean = showAll
    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]
        holder.nameView?.apply {
            text = batch.name
            setOnClickListener {
                // The tap inverts the checkbox's current state through the set instead of touching
                // the checkbox, and the rebind from notifyItemChanged then draws the new state.
                if (holder.checkBox?.isChecked == false) {
                    selectedIds.add(batch.batchId)
                } else {
                    selectedIds.remove(batch.batchId)
                }
                notifyItemChanged(position)
                notifySelectionChanged()
            }
        }
        holder.checkBox?.apply {
            // Detached first because a recycled holder keeps the previous row's listener, and
            // setting isChecked would otherwise fire it and edit the wrong batch's id.
            setOnCheckedChangeListener(null)
            isChecked = selectedIds.contains(batch.batchId)
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedIds.add(batch.batchId)
                } else {
                    selectedIds.remove(batch.batchId)
                }
                notifyItemChanged(position)
                notifySelectionChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        return BatchViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_payment_filter_batch_item, parent, false)
        )
    }

    fun setSelectedBatches(selectedBatches: HashSet<Int>) {
        // Merges into the existing set instead of replacing it, so earlier selections stay.
        this.selectedIds.addAll(selectedBatches)
        val batchList = ArrayList<BatchList>()
        batchList.addAll(batches)
        for (batch in batchList) {
            if (this.selectedIds.contains(batch.batchId)) {
                batch.setIsSelected(true)
            } else {
                batch.setIsSelected(false)
            }
        }
        // Sort by name, then stably move selected batches to the top
        batchList.sortWith { left, right ->
            left.name.lowercase(Locale.getDefault()).compareTo(right.name.lowercase(Locale.getDefault()))
        }
        // Example: b (selected), A, c (selected) become A, b, c by name, then b, c, A, because a
        // stable sort keeps name order within each group.
        batchList.sortWith { left, right -> right.isSelected.compareTo(left.isSelected) }
        batches.clear()
        batches.addAll(batchList)
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    fun selectAll() {
        for (batch in batches) {
            selectedIds.add(batch.batchId)
        }
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedIds.clear()
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    /**
     * Replaces the rows without touching selectedIds or calling the listener.
     */
    fun setBatches(data: List<BatchList>) {
        batches.clear()
        batches.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(interaction: BatchFilterListener) {
        this.listener = interaction
    }

    interface BatchFilterListener {
        fun onAllCheckedChanged(all: Boolean)
        fun onCountChanged(count: Int)
    }

}
