/*
 * Backs a RecyclerView list of batch tabs that the user can reorder by dragging and switch on or
 * off, editing the shared batchtabs list in place so the caller can read back the new order and
 * isActive flags. onItemMove moves an entry within that list and tells the RecyclerView,
 * onSelectionChanged restyles the row being dragged, and each switch writes 1 or 0 into its row's
 * model through onTabSwitchChanged. Rows whose id is Int.MAX_VALUE are drawn dimmed and disabled
 * with no switch.
 */
package app.inject.batchtabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.dragtouch.DragListener
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.rios.aeqhq.R

class BatchTabsAdapter(var context: Context, var batchtabs: ArrayList<BatchTabsOrderSettings.BatchTabsBaseModel.BatchTabsModel>) : RecyclerView.Adapter<BatchTabsAdapter.BatchTabViewHolder>(), DragListener {

    /**
     * Last non-null holder passed to onSelectionChanged, kept so that a later call with a null
     * holder restyles that same row.
     */
    private var holder: RecyclerView.ViewHolder? = null

    /**
     * A scrolled value of zero hides the indicator and the icon; any other value shows the
     * indicator and the hamburger icon. A holder must already be stored from this or an earlier
     * call, because it is dereferenced with !!.
     */
    override fun onSelectionChanged(viewHolder: RecyclerView.ViewHolder?, scrolled: Int) {
        if (viewHolder != null) {
            this.holder = viewHolder
        }
        if (scrolled == 0) {
            this.holder!!.itemView.findViewById<View>(R.id.v_batch_tabs_indicator).visibility = View.GONE
            this.holder!!.itemView.findViewById<View>(R.id.iv_batch_tabs_icon).visibility = View.GONE
        } else {
            this.holder!!.itemView.findViewById<ImageView>(R.id.iv_batch_tabs_icon).setImageResource(R.drawable.ic_hamburger_menu)
            this.holder!!.itemView.findViewById<View>(R.id.v_batch_tabs_indicator).visibility = View.VISIBLE
            this.holder!!.itemView.findViewById<View>(R.id.iv_batch_tabs_icon).visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return batchtabs.size
    }

    override fun onItemMove(fromPosition: RecyclerView.ViewHolder, toPosition: RecyclerView.ViewHolder): Boolean {
        // The item is read before removal because removeAt shifts later entries. For example,
        // moving from 1 to 3 in [A,B,C,D,E] removes B to give [A,C,D,E], then inserts it at 3 to
        // give [A,C,D,B,E].
        val item = batchtabs[fromPosition.adapterPosition]

        if (fromPosition != toPosition) {
            batchtabs.removeAt(fromPosition.adapterPosition)
            batchtabs.add(toPosition.adapterPosition, item)
            notifyItemMoved(fromPosition.adapterPosition, toPosition.adapterPosition)
        }

        return true
    }

    override fun onBindViewHolder(holder: BatchTabViewHolder, position: Int) {
        val model = batchtabs[position]
        // Rows with a null id, or with any id other than Int.MAX_VALUE, are editable; the else
        // branch disables and dims the row.
        if (model.id == null || model.id!! != Int.MAX_VALUE) {
            holder.parentLayout.isEnabled = true
            holder.parentLayout.alpha = 1f
            holder.switchView.visibility = View.VISIBLE
            holder.iconView.visibility = View.GONE
            holder.switchView.isChecked = model.isActive != null && model.isActive == 1
            // The row's current position, so that a toggle after a drag writes to the tab shown here.
            holder.switchView.setOnCheckedChangeListener { buttonView, isChecked -> onTabSwitchChanged(holder.adapterPosition, buttonView, isChecked) }
        } else {
            holder.parentLayout.isEnabled = false
            holder.parentLayout.alpha = 0.5f
            holder.switchView.visibility = View.GONE
        }
        holder.labelView.isAllCaps = true
        holder.labelView.text = model.label
        // This second assignment runs last, so it decides the state shown. A null isActive shows
        // the switch on, and any nonzero value, not only 1, also shows it on.
        holder.switchView.isChecked = if (model.isActive == null) {
            true
        } else {
            model.isActive!! != 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchTabsAdapter.BatchTabViewHolder {
        return BatchTabViewHolder(LayoutInflater.from(context).inflate(R.layout.item_batch_tabs, parent, false))
    }

    fun setBatchType(batchType: String) {

    }

    /**
     * The position comes from the holder when the switch is toggled, so after onItemMove it
     * indexes the moved entry.
     */
    private fun onTabSwitchChanged(position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            batchtabs[position].isActive = 1
        } else {
            batchtabs[position].isActive = 0
        }
    }

    inner class BatchTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentLayout: LinearLayout = itemView.findViewById(R.id.ll_batch_tabs_parent)
        val labelView: TextView = itemView.findViewById(R.id.tv_batch_tabs_label)
        val indicatorView: View = itemView.findViewById(R.id.v_batch_tabs_indicator)
        val iconView: ImageView = itemView.findViewById(R.id.iv_batch_tabs_icon)
        val switchView: Switch = itemView.findViewById(R.id.switch_batch_tab)

        /**
         * The background is set once for each created holder, not on every bind.
         */
        init {
            parentLayout.setBackgroundResource(R.drawable.shape_rectangle_elevated)
        }
    }
}
