/*
 * Holds a list of batch options and a set of selected batch ids for a checkbox filter list that
 * shows five rows until expanded. The id set is the source of truth: binds read checked state from
 * it, and clicks, selectAll, deselectAll and applySelection change it. After each change,
 * refreshSelectAll walks the batches and tells the listener whether every batch is selected and
 * how many ids are held.
 */
package app.studentprofile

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
class BatchFilterAdapter : RecyclerView.Adapter<BatchFilterAdapter.BatchViewHolder>() {

    private var batches: MutableList<MyBottomSheetDTO> = mutableListOf()
    private var selectedBatchIds: HashSet<Int> = hashSetOf()
    private var listener: BatchFilterListener? = null

    /**
     * When this is false and there are more than five batches, only the first five rows are bound.
     */
    private var showAll = false

    interface BatchFilterListener {
        fun onSelectedCountChanged(count: Int)
        fun onAllSelectionChanged(allSelected: Boolean)
    }


    fun isShowAll(): Boolean {
        return showAll;
    }

    fun toggleShowAll() {
        showAll = !showAll
        notifyDataSetChanged()
    }

    // Shows at most five batches unless expanded.
    override fun getItemCount(): Int {
        // Example: 8 batches give 5 rows until toggleShowAll sets showAll, and then 8 rows. 3
        // batches give 3 rows either way.
        return if (batches.size > 5) if (showAll) batches.size else 5 else batches.size
    }

    fun setItems(data: List<MyBottomSheetDTO>) {
        batches.clear()
        batches.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the live set, not a copy, so a caller's changes alter the adapter's selection.
     */
    fun getSelectedBatchIds(): HashSet<Int> {
        return selectedBatchIds
    }

    fun clearSelection() {
        println(" clearBatchIds ")
        selectedBatchIds.clear()
        refreshSelectAll()
        notifyDataSetChanged()
    }

    fun selectAll() {
        batches.forEach {
            selectedBatchIds.add(it.id)
        }
        refreshSelectAll()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedBatchIds.clear()
        refreshSelectAll()
        notifyDataSetChanged()
    }


    /**
     * Adds to the current selection instead of replacing it and marks each batch object in place.
     * It then orders selected batches first, each group sorted by lowercase name, because the
     * second sort is stable. Example: names b, A, c with c selected give c, A, b.
     */
    fun applySelection(selectedBatches: HashSet<Int>) {
        selectedBatchIds.addAll(selectedBatches)
        val clone = arrayListOf<MyBottomSheetDTO>()
        clone.addAll(batches)
        clone.forEach {
            if (selectedBatchIds.contains(it.id)) {
                it.setIsSelected(true)
            } else {
                it.setIsSelected(false)
            }
        }

        clone.sortBy { it.name.lowercase(Locale.getDefault()) }
        clone.sortByDescending { it.isSelected }
        batches.clear()
        batches.addAll(clone)

        setItems(clone)
        refreshSelectAll()
        notifyDataSetChanged()
    }


    /**
     * The all flag is true only if every batch is in the set, so an empty list reports true. The
     * count is the size of the whole set and can include ids that match no current batch. Example:
     * three batches with two selected report false and 2.
     */
    fun refreshSelectAll() {
        var isAllSelected = true
        batches.forEach {
            if (selectedBatchIds.contains(it.id)) {
                selectedBatchIds.add(it.id)
            } else {
                isAllSelected = false
                selectedBatchIds.remove(it.id)
            }
        }

        println(" isAllSelected $isAllSelected")
        listener?.onAllSelectionChanged(isAllSelected)
        listener?.onSelectedCountChanged(selectedBatchIds.size)
    }


    fun setListener(interaction: BatchFilterListener) {
        listener = interaction
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_payment_filter_batch_item, parent, false)
        return BatchViewHolder(view)
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]

        holder.nameView?.apply {
            text = batch.name
            setOnClickListener {
                // A row whose checkbox is missing counts as checked, so tapping its name removes
                // the id.
                if (holder.checkBox?.isChecked != false) {
                    selectedBatchIds.remove(batch.id)
                } else {
                    selectedBatchIds.add(batch.id)
                }
                notifyItemChanged(position)
                refreshSelectAll()
            }
        }

        holder.checkBox?.apply {
            // The old listener is removed before isChecked is set, so restoring state on a
            // recycled row does not fire the previous row's handler.
            setOnCheckedChangeListener(null)
            isChecked = selectedBatchIds.contains(batch.id)
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedBatchIds.add(batch.id)
                } else {
                    selectedBatchIds.remove(batch.id)
                }
                notifyItemChanged(position)
                refreshSelectAll()
            }
        }
    }

    class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView? = itemView.findViewById(R.id.tv_batch_name)
        var checkBox: CheckBox? = itemView.findViewById(R.id.cb_batch)
    }

}
