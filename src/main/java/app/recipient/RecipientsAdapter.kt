/*
 * Shows recipient names as rows in a RecyclerView, each with an optional remove icon. The adapter
 * keeps the list it was given and edits it in place, so replaceRecipients and clearRecipients also
 * change the caller's list, and every change triggers a full rebind. Remove icons are shown or
 * hidden for all rows at once, and a tap reports the row position to the DeleteListener.
 */
package app.recipient

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R.id as AppResourceIds
import co.rios.aeqhq.R
import co.rios.aeqhq.R.id as ViewIds

class RecipientsAdapter(
        private var context: Context, private var receipients: ArrayList<String>,
        private var showRemoveIcons: Boolean, private var deleteItemListner: DeleteListener,
        inflater: LayoutInflater = LayoutInflater.from(context)) : RecyclerView.Adapter<RecipientsAdapter.RecipientViewHolder>() {

    /**
     * Copies into the held list rather than keeping the argument; passing the adapter's own list
     * empties it before the copy.
     */
    fun replaceRecipients(receipients: ArrayList<String>) {
        this.receipients.clear()
        this.receipients.addAll(receipients)
        notifyDataSetChanged()
    }

    fun clearRecipients() {
        receipients.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {

        holder.itemView.findViewById<TextView>(AppResourceIds.tv_name).text = receipients[position]
        if (showRemoveIcons) {
            holder.removeIcon.visibility = View.VISIBLE
        } else {
            holder.removeIcon.visibility = View.GONE
        }
        // The listener receives the position captured when this row was bound.
        holder.removeIcon.setOnClickListener { deleteItemListner.onItemDelete(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_capsule_click_to_remove, parent, false)
        return RecipientViewHolder(view)
    }

    override fun getItemCount(): Int {
        return receipients.size
    }

    /**
     * Rebinds every row so each remove icon picks up the new visibility.
     */
    fun setShowRemoveIcons(showRemoveIcons: Boolean) {
        this.showRemoveIcons = showRemoveIcons
        this.notifyDataSetChanged()
    }

    inner class RecipientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val nameTextView: TextView = itemView.findViewById(ViewIds.tv_name)
        }

        val removeIcon: ImageView = itemView.findViewById(ViewIds.iv_remove)
    }

    interface DeleteListener {
        fun onItemDelete(position: Int)
    }

}
