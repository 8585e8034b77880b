/*
 * Row for a regular notice: it shows the description and the detail line, toggles an attachment
 * indicator, and reports taps as data indexes.
 */
package app.announcement

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.misc.IntCallback
import app.ui.binding.ItemNoticeHistoryBinding
import co.classplus.app.data.model.notices.history.NoticeHistoryItem

class NoticeViewHolder(
    val binding: ItemNoticeHistoryBinding,
    showHeader: Boolean,
    listItemClickListener: IntCallback
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // NO_POSITION means the row is not currently bound, so the tap is dropped; with the
            // header present, one is subtracted.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (showHeader) {
                    listItemClickListener.onItemSelected(adapterPosition - 1)
                } else {
                    listItemClickListener.onItemSelected(adapterPosition)
                }
            }
        }
    }

    fun bindNotice(notice: NoticeHistoryItem, noticeDetailsString: String) {
        binding.announcementText.maxLines = 2
        binding.announcementText.text = notice.description
        binding.announcementDetails.text = noticeDetailsString

        // Both branches set visibility because recycled rows may keep the previous notice's state.
        if (notice.attachments.size > 0) {
            binding.attachmentStatusLayout.visibility = View.VISIBLE
        } else {
            binding.attachmentStatusLayout.visibility = View.GONE
        }
    }
}
