/*
 * Header row that labels a group of homework by month and year, formatted from the item's
 * sortByDateLong millis.
 */
package app.ui.homework

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SectionItemBinding
import app.util.DateTimeUtils
import co.classplus.app.data.model.homework.HomeworkDateItem

class HomeworkDateViewHolder(val binding: SectionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The shared section layout's filter and sort controls are hidden once per holder.
     */
    init {
        binding.llFilter.visibility = View.GONE
        binding.llSortType.visibility = View.GONE
    }

    fun bindDate(homework: HomeworkDateItem) {
        binding.tvHeading.text = DateTimeUtils.formatMillisWith(homework.sortByDateLong, "MMM yyyy") }
}
