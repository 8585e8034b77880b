/*
 * Shows a date section heading; the adapter passes text already formatted by the view model.
 */
package app.announcement

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SectionItemBinding

class SectionViewHolder(val itemSectionBinding: SectionItemBinding) : RecyclerView.ViewHolder(itemSectionBinding.root) {

    fun setTime(time: String?) {
        itemSectionBinding.tvHeading.text = time
    }
}
