/*
 * Displays one filter section's options in a single style chosen once by the constructor's
 * viewType: checkbox rows, radio rows or range sliders. The owner seeds state with
 * addSelectedItems, setSelectedMin and setSelectedMax before attaching the adapter. Each bind
 * reads that state, and user input updates it and is reported through OnItemInteractionListener.
 * For range rows the item name supplies the slider's limits, while the selected values come from
 * selectedMin and selectedMax. Calls to the state setters after attachment show only on the next
 * bind, since none of them notifies.
 */
package app.genericfilters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.base.NameId
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import co.rios.aeqhq.R
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar

/**
 * Shows the options of one filter section. The constructor's position is the section index passed
 * back to the listener, not a row index; isReset is accepted but never read.
 */
class GenericFiltersItemAdapter(
    private var position : Int,
    isReset: Boolean,
    private var viewType: AppConstants.FilterType,
    var items: ArrayList<NameId>,
    private var listener: OnItemInteractionListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Selected bounds for the range slider, set by the owner before binding and updated as the
     * slider moves.
     */
    private  var selectedMin : Int = 0
    /**
     * Both start at 0, which is also what the dialog's clear action writes for range sections.
     */
    private  var selectedMax : Int = 0

    /**
     * Keyed by NameId.id, so selecting the same id twice keeps one entry. Radio mode holds at most
     * one entry.
     */
    var selectedItems = HashMap<Int, NameId>()

    /**
     * In a range section each item is a separate slider row with its own limits.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row in one adapter uses the same layout, chosen by the constructor's viewType, so
        // the Int viewType from RecyclerView is ignored.
        when (viewType) {
            AppConstants.FilterType.CHECK -> bindCheckBox(holder, position)
            AppConstants.FilterType.RADIO -> bindRadio(holder, position)
            AppConstants.FilterType.RANGE -> bindRange(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both when blocks cover every FilterType constant with no else branch, so a new constant
        // needs a branch here and in onBindViewHolder before the code compiles.
        return when (this.viewType) {
            AppConstants.FilterType.CHECK -> CheckBoxViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_checkbox, parent, false)
            )

            AppConstants.FilterType.RADIO -> RadioViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_radio, parent, false)
            )

            AppConstants.FilterType.RANGE -> RangeViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_range, parent, false)
            )
        }
    }

    /**
     * items is the list object passed to the constructor, so clearing or adding here also changes
     * the owner's list, such as a section's option list.
     */
    fun replaceItems(isReset: Boolean, data: ArrayList<NameId>) {
        // When isReset is false the new data is appended after the current items, so calling it
        // twice with the same list shows duplicates.
        if (isReset) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }

    inner class CheckBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tvItemName)
        val checkBox: CheckBox = itemView.findViewById(R.id.cbItem)
        /**
         * container is the whole row, which gets its own click handler in bindCheckBox.
         */
        val container: LinearLayout = itemView.findViewById(R.id.llItem)
    }

    inner class RadioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val optionText: TextView = itemView.findViewById(R.id.tv_option_select)
        val radioButton: RadioButton = itemView.findViewById(R.id.rb_option_select)
        val container: LinearLayout = itemView.findViewById(R.id.ll_option_select)
    }

    inner class RangeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header : TextView = itemView.findViewById(R.id.tvHeader)
        val rangeSlider: CrystalRangeSeekbar = itemView.findViewById(R.id.rangeSlider)
    }

    private fun bindCheckBox(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CheckBoxViewHolder
        val item = items[position]
        // Selection is looked up by id, so any NameId whose id is a key in selectedItems shows as
        // checked.
        val isSelected = selectedItems.containsKey(item.id)
        viewHolder.nameView.text = item.name
        // Handle entire row click
        viewHolder.container.setOnClickListener {
            // Flipping isChecked here also fires the checked-change listener set below, so the
            // listener hears onItemSelected twice for one row tap.
            viewHolder.checkBox.isChecked = !viewHolder.checkBox.isChecked
            listener.onItemSelected(this.position, item, viewHolder.checkBox.isChecked)
        }
        // Handle checkbox click
        viewHolder.checkBox.setOnCheckedChangeListener(null)
        viewHolder.checkBox.isChecked = isSelected
        // The listener gets this.position, the section index, instead of the row's position.
        viewHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectedItems[item.id] = item else selectedItems.remove(item.id)
            listener.onItemSelected(this.position, item, isChecked)
        }
    }


    private fun bindRadio(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RadioViewHolder
        val item = items[position]
        viewHolder.optionText.text = item.name
        // Handle container click
        viewHolder.container.setOnClickListener {
            // A row tap updates selectedItems but not the button, and reports the button's current
            // state, which is false unless the row was already selected.
            selectedItems.clear()
            selectedItems[item.id] = item
            listener.onItemSelected(this.position, item, viewHolder.radioButton.isChecked)
        }
        // Handle radio button click
        viewHolder.radioButton.setOnCheckedChangeListener(null)
        // A row shows checked only when its id is a key in selectedItems; the listener was
        // detached above so this assignment reports nothing.
        viewHolder.radioButton.isChecked = selectedItems.containsKey(item.id)
        // Only a change to checked acts. Unchecking a button reports nothing, and the map keeps
        // its previous entry until another button is checked.
        viewHolder.radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedItems.clear()
                selectedItems[item.id] = item
                // isChecked is true at this point, so the listener hears isSelected as true.
                listener.onItemSelected(this.position, item, viewHolder.radioButton.isChecked)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRange(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RangeViewHolder
        val item = items[position]

        // If the name has no comma, both limits stay 0 and the slider spans 0 to 0.
        var minValue = 0
        var maxValue = 0

        // The item name carries the available range as "min,max"
        if (item.name.contains(",")){
            // Example: a name of "100,500" gives minValue 100 and maxValue 500, and parts after a
            // second comma are ignored. A part that is not a whole number, such as the empty text
            // after "100,", makes toInt throw NumberFormatException.
            val minAndMax = item.name.split(",")
            minValue = minAndMax[0].toInt()
            maxValue = minAndMax[1].toInt()
        }

        // The bounds are set before the selected values and the apply call comes last.
        viewHolder.rangeSlider.setMinValue(minValue.toFloat())
        viewHolder.rangeSlider.setMaxValue(maxValue.toFloat())
        viewHolder.rangeSlider.setMinStartValue(selectedMin.toFloat())
        viewHolder.rangeSlider.setMaxStartValue(selectedMax.toFloat())
        viewHolder.rangeSlider.apply()

        // The callback delivers Numbers, and toInt truncates them, so 249.7 becomes 249 before it
        // is stored and reported.
        viewHolder.rangeSlider.setOnRangeSeekbarChangeListener { currentMin, currentMax ->
            if(currentMin != null && currentMax != null) {
                selectedMin = currentMin.toInt()
                selectedMax = currentMax.toInt()
                // The header text is set only from this callback, so a freshly bound row shows
                // whatever the layout had until the slider moves.
                viewHolder.header.text = PriceFormatter.getInstance().
                format(selectedMin.toString(), 0) + " - " + PriceFormatter.getInstance().
                format(selectedMax.toString(), 0)
                // The listener receives the chosen min and max together with the bounds parsed for
                // this row.
                listener.onRangeChanged(this.position, selectedMin, selectedMax, minValue, maxValue)
            }
        }
    }

    /**
     * Merges into the current selection without clearing it; null is ignored.
     */
    fun addSelectedItems(selectedItems: HashMap<Int, NameId>?) {
        // An existing key is overwritten with the new value; keys already present but absent from
        // the argument stay selected.
        selectedItems?.forEach {
            this.selectedItems[it.key] = it.value
        }
    }

    /**
     * Read by bindRange on the next bind; nothing is redrawn here.
     */
    fun setSelectedMin(selectedMin: Int) {
        this.selectedMin = selectedMin

    }

    fun setSelectedMax(selectedMax: Int) {
        this.selectedMax = selectedMax
    }

    interface OnItemInteractionListener {
        fun onItemSelected(position: Int, item: NameId, isSelected: Boolean) /* For checkbox/radio */
        fun onRangeChanged(position: Int, min: Int, max: Int, availableMin: Int, availableMax: Int) /* For range */
    }

}
