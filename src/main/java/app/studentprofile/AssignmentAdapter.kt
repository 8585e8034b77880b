/*
 * Shows a header row followed by one row per assignment. The header is always at position 0, and
 * assignment i is at position i+1. The header is bound from the click listener, the item count and
 * a loading flag, and setHeaderLoading redraws only that row. Tapping an assignment passes its
 * model to the callback set through setCallback and then records an event.
 */
package app.studentprofile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel
import co.rios.aeqhq.R

class AssignmentAdapter(val clickListener: ((Unit) -> Unit)) :
    RecyclerView.Adapter<AssignmentViewHolder>(){

    private var items: ArrayList<AssignmentModel> = arrayListOf()
    private var isHeaderLoading = false

    private var callback: AssignmentClickListener? = null

    interface AssignmentClickListener {
        fun onAssignmentClicked(model: AssignmentModel)
    }

    /**
     * Adds one row for the header, so an empty list still shows it. For example, 3 assignments
     * give 4 rows, and position 2 shows items[1].
     */
    override fun getItemCount(): Int {
        return items.size + 1
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * shown.
     */
    fun setItems(items: ArrayList<AssignmentModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
    fun clearItems(){
        this.items.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so onCreateViewHolder receives 0 only for the
        // header.
        return position
    }

    override fun onBindViewHolder(holder: AssignmentViewHolder, position: Int) {
        if (position == 0) {
            holder.bindFilterHeader(clickListener,items.size, isHeaderLoading)

        } else {
            val data = items[position - 1]
            holder.bindAssignment(data)
            holder.itemView.setOnClickListener {
                callback?.onAssignmentClicked(items[position - 1])
                holder.itemView.context.trackEvent(
                    "Profile_Assignment_Click"
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_assignment_profile_header, parent, false)
            return AssignmentViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_student_profile_assignment_item, parent, false)

            return AssignmentViewHolder(view)
        }
    }

    fun setCallback(callback: AssignmentClickListener) {
        this.callback = callback
    }

    fun setHeaderLoading(isHeaderLoading: Boolean){
        this.isHeaderLoading = isHeaderLoading
        notifyItemChanged(0)
    }

    // Event tracking hook; currently does nothing.
    private fun Context.trackEvent(eventName: String) {}
}
