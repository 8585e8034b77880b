/*
 * Binds one homework row, switching by isSubmittedView between a submissions label and a colored
 * status badge, and forwards row clicks to the HomeworkClickListener. The homeworkItems list is
 * used only to find the last row, which is the only one that shows the footer.
 */
package app.ui.homework

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.ui.binding.ItemBatchHomeworkBinding
import app.util.DateTimeUtils
import co.classplus.app.data.model.homework.HomeworkDateItem
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import homework.ui.HomeworkAdapter.HomeworkClickListener

class HomeworkViewHolder(val binding: ItemBatchHomeworkBinding,
                         val listener: HomeworkClickListener, val homeworkItems: ArrayList<HomeworkDateItem>,
                         val isSubmittedView: Boolean) : RecyclerView.ViewHolder(binding.root) {
    fun bind(homeworkItem: HomeworkDateItem) {
        with(binding) {
            homeworkName.text = homeworkItem.topic
            hwStatus.visibility = booleanToVisibilityOrGone(!isSubmittedView)
            submissions.visibility = booleanToVisibilityOrGone(isSubmittedView)
            if (isSubmittedView) submissions.text = homeworkItem.statusToShow
            else {
                hwStatus.text = homeworkItem.statusToShow
                // statusColor goes through Color.parseColor, which throws IllegalArgumentException
                // for a string it cannot parse.
                ViewUtils.setDrawableColor(hwStatus.background, Color.parseColor(homeworkItem.statusColor))
            }
            assigneeName.text = itemView.context.getString(R.string.by_person, homeworkItem.tutorName)
            time.text = DateTimeUtils.formatMillis(homeworkItem.submissionDate)
            // With 5 items, only position 4 shows the footer; absoluteAdapterPosition is compared
            // with the list's size at bind time.
            footer.contentView.visibility = booleanToVisibilityOrGone(absoluteAdapterPosition == homeworkItems.size - 1)
            // A new listener is set on each bind, so a click always carries the item currently
            // bound.
            itemView.setOnClickListener { onHomeworkClick(homeworkItem, it) }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onHomeworkClick(homeworkItem: HomeworkDateItem, it: View) {
        listener.onHomeworkClick(homeworkItem)
    }

}
