/*
 * Shows selectable recipient rows as radio buttons or checkboxes, with search filtering,
 * highlighting of the matched name text and a collapsed mode of six rows. Two lists are kept:
 * allRecipients is the full set and recipients holds the rows shown. They start as the same list
 * object, and filter swaps recipients for a new list or back. A tap on a row, checkbox or radio
 * button goes through onRecipientRowClick, which flips the model's flag, reports it to the
 * listener and redraws. The bulk methods set the selection flags of the shown list.
 */
package app.notification

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.notifications.RecipientModel
import co.rios.aeqhq.R
import java.util.Locale

class RecipientAdapter(
    var context: Context,
    recipientList: ArrayList<RecipientModel>,
    private var listener: OnRecipientClickListener
) :
    RecyclerView.Adapter<RecipientAdapter.RecipientViewHolder?>() {
    /**
     * Full, unfiltered set; filter scans it and isAllSelected checks it.
     */
    private var allRecipients: ArrayList<RecipientModel>
    /**
     * Rows currently shown; the positions the holders are bound with index into this list.
     */
    private var recipients: ArrayList<RecipientModel>
    /**
     * Starts true, so at most six rows show until setCollapsed(false) is followed by a refresh.
     */
    private var collapsed: Boolean = true
    /**
     * Non-null while a filter is active; onBindViewHolder then highlights the matching part of
     * each name.
     */
    private var searchQuery: String? = null

    /**
     * Both fields hold the caller's list by reference. While no filter is set, in-place edits such
     * as setSelectedRecipients therefore also reorder allRecipients and the caller's list.
     */
    init {
        this.recipients = recipientList
        this.allRecipients = recipientList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.item_recipient, parent, false)
        return RecipientViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        val recipientModel: RecipientModel = recipients.get(position)
        // Only the type "radio" gets a radio button; any other type, null included, gets a
        // checkbox. The control shown mirrors isSelected.
        if (recipientModel.type == "radio") {
            holder.checkBox.visibility = View.GONE
            holder.radioButton.visibility = View.VISIBLE
            holder.radioButton.isChecked = recipientModel.isSelected
        } else {
            holder.checkBox.visibility = View.VISIBLE
            holder.radioButton.visibility = View.GONE
            holder.checkBox.isChecked = recipientModel.isSelected
        }
        if (searchQuery == null) {
            holder.title.setText(recipientModel.name)
        } else {
            // Highlight the part of the name that matches the search query
            val startIndex: Int =
                recipientModel.name?.lowercase(Locale.getDefault())?.indexOf(searchQuery!!.lowercase(
                    Locale.US)
                )!!
            // Example: the name "Class 10A" with the query "10" gives startIndex 6 and endIndex 8,
            // so only "10" is made bold and tinted with colorPrimary. A name without the query
            // gives -1 and is shown plain.
            val endIndex: Int = startIndex + searchQuery!!.length
            if (startIndex != -1) {
                val spannableString: SpannableString = SpannableString(recipientModel.name)
                val colorStateList: ColorStateList =
                    ColorStateList(arrayOf<IntArray>(intArrayOf()), intArrayOf(context.resources.getColor(
                        R.color.colorPrimary)))
                spannableString.setSpan(
                    TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.title.text = spannableString
            } else {
                holder.title.text = recipientModel.name
            }
        }
        // The model and position are captured at bind time. The checkbox and radio listeners
        // forward to the row, so all three kinds of tap share one path.
        holder.parentLayout.setOnClickListener { onRecipientRowClick(recipientModel, position, it) }
        holder.checkBox.setOnClickListener { onCheckBoxClick(holder, it) }
        holder.radioButton.setOnClickListener { onRadioClick(holder, it) }
    }

    private fun onRecipientRowClick(recipientModel: RecipientModel, position: Int, view: View) {
        // The listener receives isUnchecked false whether the row was just selected or just
        // deselected.
        recipientModel.isSelected = !recipientModel.isSelected
        listener.onRecipientClicked(
            recipientModel,
            false
        )
        // Radio rows go through selectSingle, which redraws the whole list; other rows redraw only
        // themselves.
        if (recipientModel.type.equals("radio")) {
            selectSingle(position, recipientModel.isSelected)
            return
        }
        notifyItemChanged(position)
    }

    inner class RecipientViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var parentLayout: LinearLayout
        var radioButton: RadioButton
        var checkBox: CheckBox
        var title: TextView

        init {
            this.title = itemView.findViewById<TextView>(R.id.tv_recipient_title)
            this.checkBox = itemView.findViewById<CheckBox>(R.id.cb_recipient)
            this.radioButton = itemView.findViewById<RadioButton>(R.id.rb_recipient)
            this.parentLayout = itemView.findViewById<LinearLayout>(R.id.ll_recipient_parent)
        }
    }

    private fun onCheckBoxClick(holder: RecipientViewHolder, view: View) {
        // callOnClick runs the row's listener, so a tap on the control toggles the model once, and
        // the rebind then sets the control from isSelected.
        holder.parentLayout.callOnClick()
    }

    private fun onRadioClick(holder: RecipientViewHolder, view: View) {
        holder.parentLayout.callOnClick()
    }

    /**
     * Clears every shown row, then gives the requested value to the row at position, which must be
     * valid in recipients. Example: tapping a radio row that is already selected toggles it to
     * false, so afterwards no row is selected.
     */
    fun selectSingle(position: Int, isSelected: Boolean) {
        var index: Int = 0
        for (recipient: RecipientModel? in recipients) {
            recipients.get(index).isSelected = false
            index++
        }
        recipients.get(position).isSelected = isSelected
        notifyDataSetChanged()
    }

    interface OnRecipientClickListener {
        fun onRecipientClicked(recipientModel: RecipientModel?, isUnchecked: Boolean)
    }

    /**
     * Example: ten rows while collapsed report 6, four rows report 4, and when expanded every row
     * is counted.
     */
    override fun getItemCount(): Int {
        // While collapsed, at most six rows are shown
        if (collapsed && this.recipients.size > 6) {
            return 6
        }
        return recipients.size
    }

    fun setSelectedRecipients(recipientModels: ArrayList<RecipientModel>) {
        // Clears every flag first, so rows that are not in recipientModels end up unselected.
        setAllSelected(0)
        val selectedRecipient: ArrayList<RecipientModel> = arrayListOf()
        val finalList: ArrayList<RecipientModel> = arrayListOf()
        for (i in this.recipients.indices) {
            var matched: Boolean = false
            for (j in recipientModels.indices) {
                if (this.recipients.get(i).value === recipientModels.get(j).value) {
                    this.recipients.get(i).isSelected = true
                    matched = true
                }
            }
            if (matched) {
                selectedRecipient.add(this.recipients.get(i))
            }
            // Scanning stops once six matches are gathered, which fills a collapsed list. Rows
            // after that point keep the cleared flag even if they match.
            if (selectedRecipient.size == 6) {
                break
            }
        }
        for (recipient: RecipientModel in this.recipients) {
            // The identity check adds each remaining row exactly once, after the selected rows.
            if (selectedRecipient.none { it === recipient }) {
                finalList.add(recipient)
            }
        }
        selectedRecipient.addAll(finalList)
        // The rows are reordered in place: selected rows first, then the remaining rows once each.
        this.recipients.clear()
        this.recipients.addAll(selectedRecipient)
        notifyDataSetChanged()
    }

    /**
     * A value of 1 selects every shown row and any other value clears them; no redraw is issued
     * here.
     */
    fun setAllSelected(selectedOrNot: Int) {
        var i: Int = 0
        for (rp: RecipientModel? in recipients) {
            recipients.get(i).isSelected = selectedOrNot == 1
            i++
        }
    }

    fun getRecipients(): ArrayList<RecipientModel>? {
        return recipients
    }

    /**
     * Checks the full set rather than the filtered rows. An empty list counts as all selected.
     */
    val isAllSelected: Boolean
        get() {
            for (recipient: RecipientModel in this.allRecipients) {
                if (!recipient.isSelected) {
                    return false
                }
            }
            return true
        }

    /**
     * Sets flags the same way as setAllSelected, but also reports every shown row to the listener
     * with isUnchecked true, then redraws.
     */
    fun selectAllOrNone(`val`: Int) {
        var i: Int = 0
        for (rp: RecipientModel? in recipients) {
            recipients.get(i).isSelected = `val` == 1
            listener.onRecipientClicked(rp, true)
            i++
        }
        notifyDataSetChanged()
    }

    /**
     * No notify is issued here, so the new row count shows only after the next redraw.
     */
    fun setCollapsed(collapsed: Boolean) {
        this.collapsed = collapsed
    }

    /**
     * A null key restores the full list. Any other key keeps the rows whose name contains it,
     * ignoring case, in a new list and leaves allRecipients untouched; an empty key keeps every
     * row.
     */
    fun filter(key: String?) {
        searchQuery = key
        if (key == null) {
            recipients = allRecipients
            notifyDataSetChanged()
            return
        }
        val filteredRecipients: ArrayList<RecipientModel> = arrayListOf()
        for (r: RecipientModel in allRecipients) {
            if (r.name?.lowercase(Locale.getDefault())!!
                    .contains(key.lowercase(
                        Locale.getDefault()), true)) {
                filteredRecipients.add(r)
            }
        }
        recipients = filteredRecipients
        notifyDataSetChanged()
    }
}
