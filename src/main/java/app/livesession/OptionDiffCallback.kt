package app.livesession

import androidx.recyclerview.widget.DiffUtil
import co.classplus.app.data.model.livesession.OptionData

class OptionDiffCallback : DiffUtil.ItemCallback<OptionData>() {
    /**
     * Identity is full equality, so any changed field makes DiffUtil treat the pair as a removal
     * plus an insertion, not as an update.
     */
    override fun areItemsTheSame(oldItem: OptionData, newItem: OptionData): Boolean {
        return (oldItem == newItem)
    }

    /**
     * Called to check whether two objects that are considered the same have same content or not.
     * This method is called by DiffUtil only if areItemsTheSame(T, T) returns true for the items.
     * Only the index fields are compared.
     * @param oldItem The item in the old list
     * @param newItem The item in the new list
     * @return True if the contents of the items are the same or false if they are different.
     */
    override fun areContentsTheSame(oldItem: OptionData, newItem: OptionData): Boolean {
        // Fields other than index are ignored here, although areItemsTheSame already required both
        // items to be fully equal.
        return oldItem.index == newItem.index
    }
}
