/*
 * Shows a list of NameId batches as checkbox rows and keeps the checked batch ids in a set
 * separate from the row data. A tap on a name or a checkbox toggles that id in the set, refreshes
 * the row, then recomputes the summary. selectAll, deselectAll, clearSelection and
 * restoreSelection change the set in bulk and rebind every row. After each change the
 * SelectionListener, if one was set with setInteraction, receives whether every row is selected
 * and how many ids are selected; with no listener those callbacks are skipped.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.base.NameId
import co.rios.aeqhq.R

class BatchAdapter : RecyclerView.Adapter<BatchAdapter.BatchViewHolder>() {

    private var batches = ArrayList<NameId>()
    /**
     * Selection is keyed by batch id, so rows that share an id also share one checked state.
     */
    private val selectedBatchIds = HashSet<Int>()
    private var interaction: SelectionListener? = null

    /**
     * Returns the adapter's own set, not a copy, so a caller that changes it alters the selection
     * with no row refresh or listener callback.
     */
    fun getSelectedIds(): HashSet<Int> {
        return selectedBatchIds
    }

    override fun getItemCount(): Int {
        return batches.size
    }

    fun notifySelectionChanged() {

        // allSelected starts true and only turns false when a batch id is missing from the set, so
        // an empty list reports true; the reported count is the set size, which can include
        // restored ids that match no listed batch.
        var allSelected = true
        for (batch in batches) {
            if (selectedBatchIds.contains(batch.id)) {
                selectedBatchIds.add(batch.id)
            } else {
                allSelected = false
                selectedBatchIds.remove(batch.id)
            }

        }
        interaction?.onAllSelectedChanged(allSelected)
        interaction?.onSelectedCountChanged(selectedBatchIds.size)
    }

    fun deselectAll() {
        selectedBatchIds.clear()
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchViewHolder, i: Int) {
        val batch = batches[i]
        holder.nameView?.let {
            it.text = batch.name

            it.setOnClickListener {
                // The toggle reads the checkbox's current state, so in a layout without a checkbox
                // a tap can only remove the id.
                if (holder.checkBox == null || holder.checkBox.isChecked) {
                    selectedBatchIds.remove(batch.id)
                } else {
                    selectedBatchIds.add(batch.id)
                }

                notifyItemChanged(i)
                notifySelectionChanged()
            }
        }

        holder.checkBox?.let {
            // The old listener is detached before isChecked is set, so restoring a recycled row's
            // state does not fire the previous binding's listener and change the set.
            it.setOnCheckedChangeListener(null)
            it.isChecked = selectedBatchIds.contains(batch.id)
            it.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedBatchIds.add(batch.id)
                } else {

                    selectedBatchIds.remove(batch.id)
                }

                notifyItemChanged(i)
                notifySelectionChanged()
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BatchViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_payment_filter_batch_item, viewGroup, false)
        return BatchViewHolder(v)
    }

    fun selectAll() {
        for (batch in batches) {
            selectedBatchIds.add(batch.id)
        }
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedBatchIds.clear()
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    fun setBatches(data: List<NameId>) {
        this.batches.clear()
        this.batches.addAll(data)
        notifyDataSetChanged()
    }

    fun setInteraction(interaction: SelectionListener) {
        this.interaction = interaction
    }

    fun restoreSelection(selectedBatches: HashSet<Int>) {
        // Merges with the current selection rather than replacing it; each batch's own selected
        // flag is then set from the merged set.
        this.selectedBatchIds.addAll(selectedBatches)

        val updatedList = ArrayList<NameId>()
        updatedList.addAll(this.batches)
        for (batch in updatedList) {
            if (selectedBatchIds.contains(batch.id)) {
                batch.setIsSelected(true)
            } else {
                batch.setIsSelected(false)
            }
        }

        this.batches.clear()
        this.batches.addAll(updatedList)

        notifySelectionChanged()
        notifyDataSetChanged()
    }

    interface SelectionListener {
        fun onSelectedCountChanged(count: Int)
        fun onAllSelectedChanged(allSelected: Boolean)
    }

    class BatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView? = view.findViewById(R.id.tv_batch_name)
        val checkBox: CheckBox? = view.findViewById(R.id.cb_batch)

    }
}
