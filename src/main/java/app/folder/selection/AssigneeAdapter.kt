/*
 * Shows a single-choice list of assignees: the row whose adapter position equals selectedPosition
 * shows the check image, and every other row hides it. Tapping an unchecked row moves the
 * selection, rebinds all rows and then reports the assignee to the listener. Callers can preselect
 * a row by passing the result of indexOfUser to selectPosition, and read the current choice with
 * getSelectedAssignee.
 */
package app.folder.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.ui.binding.AssigneeListItemBinding
import co.classplus.app.data.model.liveClasses.AssigneeData

class AssigneeAdapter(
    private var assigneeDataList: ArrayList<AssigneeData>,
    assigneeLiveClassListener: OnAssigneeClickListener
) : RecyclerView.Adapter<AssigneeAdapter.AssigneeViewHolder>() {

    private var listener: OnAssigneeClickListener = assigneeLiveClassListener
    /**
     * Index into assigneeDataList of the checked row; it starts at 0, so the first row shows as
     * checked before any tap.
     */
    private var selectedPosition = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssigneeViewHolder {
        val itemAssigneeBinding =
            AssigneeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AssigneeViewHolder(itemAssigneeBinding)
    }

    override fun onBindViewHolder(holder: AssigneeViewHolder, position: Int) {
        holder.bind(assigneeDataList[position])
    }

    override fun getItemCount(): Int {
        return assigneeDataList.size
    }

    fun selectPosition(position: Int) {
        // Only stores the index; rows show the new check image the next time they are bound.
        this.selectedPosition = position;
    }

    /**
     * Linear scan that returns the first index whose userId equals the argument, so a null
     * argument matches an entry with a null userId. A miss returns 0, the same as a match on the
     * first row.
     */
    fun indexOfUser(userId: Int?): Int {
        assigneeDataList.forEachIndexed { index, assigneeData ->
            if (userId == assigneeData.userId) {
                return index
            }
        }

        return 0
    }

    /**
     * Expects selectedPosition to be inside the list; on an empty list this lookup throws.
     */
    fun getSelectedAssignee(): AssigneeData {
        return assigneeDataList[selectedPosition]
    }


    inner class AssigneeViewHolder(itemAssigneeBinding: AssigneeListItemBinding) :
        RecyclerView.ViewHolder(itemAssigneeBinding.root) {
        var binding: AssigneeListItemBinding

        fun bind(assigneeData: AssigneeData) {
            binding.assigneeName.text = assigneeData.name
            // Compares the row's current adapter position with the shared selection, so a rebind
            // updates the check image.
            binding.selectedImage.visibility =
                (absoluteAdapterPosition == selectedPosition).booleanToVisibilityOrGone()

            binding.assigneeContainer.setOnClickListener {
                // A tap on the row that is already checked does nothing and does not call the
                // listener.
                if (selectedPosition == absoluteAdapterPosition) return@setOnClickListener
                selectedPosition = absoluteAdapterPosition
                // Rebinds every row, so the old row hides its check image and the new one shows
                // it.
                notifyItemRangeChanged(0, assigneeDataList.size)
                listener.onAssigneeClicked(assigneeData)
            }
        }

        init {
            binding = itemAssigneeBinding
        }
    }

    interface OnAssigneeClickListener {
        fun onAssigneeClicked(assigneeData: AssigneeData)
    }
}
