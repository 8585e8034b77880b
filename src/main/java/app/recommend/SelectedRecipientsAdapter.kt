/*
 * Lists recipients as chips, each with a remove icon that is shown only when removable is true.
 * The adapter holds and changes the list passed to its constructor. setRecipients replaces that
 * list's contents, and a tap on a remove icon deletes that entry; both are followed by a full
 * rebind.
 */
package app.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.videostore.recommendCourse.RecommendUser
import co.rios.aeqhq.R

class SelectedRecipientsAdapter(
    val context: Context,
    val recipients: ArrayList<RecommendUser>,
    val removable: Boolean,
    val deleteListener: OnItemDeleteListener,
    inflater: LayoutInflater = LayoutInflater.from(context)
) : RecyclerView.Adapter<SelectedRecipientsAdapter.RecipientViewHolder>() {

    interface OnItemDeleteListener

    inner class RecipientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_name)
        val removeIcon: ImageView = itemView.findViewById(R.id.iv_remove)
    }

    fun setRecipients(receipients: ArrayList<RecommendUser>){
        recipients.clear()
        recipients.addAll(receipients)
        notifyDataSetChanged()
    }

    /**
     * position is the value captured at bind time; notifyDataSetChanged rebinds every row, so each
     * row's click handler gets its current position again.
     */
    private fun onRemoveClicked(position: Int, it: View) {
        if(recipients.size < 1) return
        val removedRecipient = recipients.get(position)
        // Removing by element deletes the first entry equal to it.
        recipients.remove(removedRecipient)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return recipients.size
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(co.classplus.app.R.id.tv_name).text = recipients[position].name
        // Visibility is set in both cases because a recycled holder keeps whatever state the
        // previous row left.
        if(removable)
            holder.removeIcon.visibility = View.VISIBLE
        else
            holder.removeIcon.visibility = View.GONE

        holder.removeIcon.setOnClickListener {
            onRemoveClicked(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        return RecipientViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_capsule_click_to_remove,
                parent,
                false
            )
        )
    }
}
