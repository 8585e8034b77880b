/*
 * Lists selectable items with a case-insensitive name filter and keeps the chosen items in a map
 * keyed by item id. The map is separate from the filtered list, so selections survive changes of
 * the query, and each row gets its checked state by looking up its id.
 */
package app.selection

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.base.Selectable
import co.rios.aeqhq.R

class SelectableAdapter(private val data: ArrayList<Selectable>) : RecyclerView.Adapter<SelectableViewHolder>() {

    private val selectedItems = HashMap<String, Selectable>()
    private val filteredData = ArrayList<Selectable>()
    private var listener: OnCountChangeListener? = null

    interface OnCountChangeListener{
        fun onCountChanged(newCount: Int)
    }

    /**
     * Seeds the map from items already marked selected, keeping the first item for a repeated id,
     * then shows every item. No count listener is set yet, so none is told.
     */
    init {
        for(item in data){
            if(item.isSelected() && !selectedItems.containsKey(item.getItemId())){
                selectedItems[item.getItemId()] = item
            }
        }
        filter("")
    }

    override fun getItemCount(): Int {
        return filteredData.size
    }

    fun addSelectedItems(selectedItem: ArrayList<Selectable>) {
        selectedItem.forEach {
            // A later item with the same id replaces the earlier one, and rows already on screen
            // are not rebound here.
            selectedItems[it.getItemId()] = it
        }
    }

    fun filter(query: String) {
        if (TextUtils.isEmpty(query)) {
            filteredData.clear()
            filteredData.addAll(data)
        } else {
            filteredData.clear()
            filteredData.addAll(data.filter { it.getItemName().contains(query, true) })
        }
        // The listener gets the number of matching items; for example, it gets 2 when the query
        // "an" matches two of five names.
        listener?.onCountChanged(filteredData.size)
        notifyDataSetChanged()
    }

    fun getSelectedItems() = selectedItems

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        holder.bind(filteredData[position], selectedItems.containsKey(filteredData[position].getItemId()),
                object : OnSelectionListener {
                    override fun onSelectionChanged(selectable: Selectable, selected: Boolean) {
                        if (selected)
                            getSelectedItems()[selectable.getItemId()] = selectable
                        else
                            getSelectedItems().remove(selectable.getItemId())
                    }
                })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_multiple_selectable_item_with_image, parent, false)
        return SelectableViewHolder(itemView)
    }

    fun setListener(l: OnCountChangeListener) {
        listener = l
    }

}
