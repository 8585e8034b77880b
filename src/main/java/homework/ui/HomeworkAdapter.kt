/*
 * Shows one list that mixes date header rows and homework rows, both kept in a single list of
 * HomeworkDateItem, where each item's isDate flag picks the row kind. Pages are appended as a
 * range insert and clearing redraws everything. The same list object is also passed to each
 * homework row holder, so clearing or adding here changes what those holders see.
 */
package homework.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBatchHomeworkBinding
import app.ui.binding.SectionItemBinding
import app.ui.homework.HomeworkDateViewHolder
import app.ui.homework.HomeworkViewHolder
import co.classplus.app.data.model.homework.HomeworkDateItem

/**
 * The homework tab's list: date headers and homework rows. A tutor's rows show the submissions,
 * a student's their own status.
 */
class HomeworkAdapter(
    private val listener: HomeworkClickListener,
    private val isOwner: Boolean,
    private val items: ArrayList<HomeworkDateItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface HomeworkClickListener {
        fun onHomeworkClick(homeworkDate: HomeworkDateItem?)
    }

    /**
     * Drops every row; no range is left to report, so the whole data set is signalled as changed.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Reports only the new range, so rows already shown are not rebound; for example 20 rows plus
     * a page of 20 inserts positions 20 to 39.
     */
    fun addHomeworks(homeworks: ArrayList<HomeworkDateItem>) {
        val start = items.size
        items.addAll(homeworks)
        notifyItemRangeInserted(start, homeworks.size)
    }

    /** The last item listed, which the next page's grouping goes on from; null when empty. */
    fun getItems(): HomeworkDateItem? = items.lastOrNull()

    override fun getItemCount(): Int = items.size

    /**
     * The row kind comes from the item's isDate flag: headers get VIEW_DATE (0), every other item
     * gets VIEW_HOMEWORK (1).
     */
    override fun getItemViewType(position: Int): Int = if (items[position].isDate) VIEW_DATE else VIEW_HOMEWORK

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_DATE) {
            HomeworkDateViewHolder(SectionItemBinding.inflate(inflater, parent, false))
        } else {
            // Homework holders also get the click listener, the shared items list and isOwner.
            HomeworkViewHolder(ItemBatchHomeworkBinding.inflate(inflater, parent, false), listener, items, isOwner)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding goes by the holder's class, not the view type; a holder of any other class is
        // left unbound.
        when (holder) {
            is HomeworkDateViewHolder -> holder.bindDate(items[position])
            is HomeworkViewHolder -> holder.bind(items[position])
        }
    }

    companion object {
        const val VIEW_DATE = 0
        const val VIEW_HOMEWORK = 1
    }
}
