/*
 * Binds one selectable item to a row with a name and a checkbox. A tap anywhere on the row toggles
 * the checkbox, whose change listener reports the new state to the OnSelectionListener given at
 * bind time.
 */
package app.selection

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.base.Selectable
import co.rios.aeqhq.R.id as ViewIds

class SelectableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Either view is null if the inflated layout lacks its id, and each use below is then skipped.
     */
    val nameView: TextView? = itemView.findViewById(ViewIds.tv_selectable_name)
    val checkBox: CheckBox? = itemView.findViewById(ViewIds.cb_selectable)

    init {
        itemView.setOnClickListener {
            toggleCheckBox(it)
        }
    }

    private fun toggleCheckBox(view: View) {
        checkBox?.apply {
            isChecked = !isChecked
        }
    }

    fun bind(selectable: Selectable, selected: Boolean, listener: OnSelectionListener) {
        nameView?.apply {
            text = selectable.getItemName()
        }
        // Clearing the listener first keeps a rebind from reporting a change for the item that was
        // bound before.
        checkBox?.setOnCheckedChangeListener(null)
        checkBox?.isChecked = selected

        checkBox?.setOnCheckedChangeListener { cb, isChecked ->
            onCheckedChanged(listener, selectable, cb, isChecked)
        }
    }

    private fun onCheckedChanged(
            listener: OnSelectionListener,
            selectable: Selectable, cb: CompoundButton?, isChecked: Boolean
    ) {
        listener.onSelectionChanged(selectable, isChecked)
    }
}
