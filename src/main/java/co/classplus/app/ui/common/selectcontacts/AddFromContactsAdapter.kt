/*
 * The adapter holds two lists: contacts, the full list, and shown, what is bound on screen.
 * Filtering builds shown from contacts, and updateList resets both. The picks live in
 * selectedContacts, apart from either list, so each bind rebuilds the check box from that map. A
 * row click toggles the box, and the box's listener is the one place that changes the map.
 */
package co.classplus.app.ui.common.selectcontacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.contact.ContactModel
import co.rios.aeqhq.R

/**
 * The phone's contacts with a check box each; the search filters them by name or number. The
 * picked contacts are kept by number, so they stay picked while the list is filtered; in single
 * mode a new pick replaces the last one.
 */
class AddFromContactsAdapter(
    private val context: Context?,
    private var contacts: ArrayList<ContactModel>,
    private val isSingleSelect: Boolean
) : RecyclerView.Adapter<AddFromContactsAdapter.ContactViewHolder>(), Filterable {

    /**
     * It starts as the same list object as contacts, so an empty query shows every contact.
     */
    private var shown: ArrayList<ContactModel> = contacts
    /**
     * The map is keyed by mobile, so two contacts with the same number count as one pick, and the
     * later one is kept.
     */
    val selectedContacts: HashMap<String, ContactModel> = HashMap()

    /**
     * Replacing the list also drops any filter; a query typed before stops applying until the
     * filter runs again.
     */
    fun updateList(list: ArrayList<ContactModel>) {
        contacts = list
        shown = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_contact, parent, false))

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = shown[position]
        holder.name.text = contact.name
        holder.mobile.text = contact.mobile
        // The recycled holder's old listener is removed first. Otherwise setting isChecked would
        // fire it for the contact previously bound to this row.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = selectedContacts.containsKey(contact.mobile)
        holder.check.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                // In single mode, picking B after A clears A first, so the map never holds more
                // than one contact.
                if (isSingleSelect) selectedContacts.clear()
                selectedContacts[contact.mobile] = contact
            } else {
                selectedContacts.remove(contact.mobile)
            }
            // Posted rather than called directly, because this runs inside a check change during a
            // bind or a click. The post lets other visible rows redraw their boxes unticked.
            if (isSingleSelect) holder.itemView.post { notifyDataSetChanged() }
        }
        // Toggling the box fires the listener above, so a row click and a box tap update the map
        // the same way.
        holder.itemView.setOnClickListener { holder.check.toggle() }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults {
            // A null query becomes the empty string, which shows the full list.
            val text = query?.toString()?.trim()?.lowercase() ?: ""
            // The name match ignores case, and the number match is a plain substring. For example,
            // "98" matches "+91 98..." and any name containing "98".
            val matches = if (text.isEmpty()) contacts else ArrayList(contacts.filter {
                (it.name ?: "").lowercase().contains(text) || (it.mobile ?: "").contains(text)
            })
            // count is set alongside values, though publishResults reads only values.
            return FilterResults().apply { values = matches; count = matches.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(query: CharSequence?, results: FilterResults) {
            // The filtered list replaces only shown; contacts and the picks stay as they are.
            shown = results.values as ArrayList<ContactModel>
            notifyDataSetChanged()
        }
    }

    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_contact_name)
        val mobile: TextView = view.findViewById(R.id.tv_contact_mobile)
        val check: CheckBox = view.findViewById(R.id.cb_contact)
    }
}
