/*
 * Holds the add-plan row; bind makes a tap anywhere on it call the listener's onAddPlan.
 */
package app.courseplan

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAddValidityBinding

class CoursePlanViewHolder(val binding: ItemAddValidityBinding,
                           val listener: CoursePlanListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.root.setOnClickListener {
            listener.onAddPlan()

        }
    }
}
