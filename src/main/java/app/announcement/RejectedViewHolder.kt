/*
 * Wraps the rejected-notice row layout; it binds no data and sets no listeners.
 */
package app.announcement

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NoticeHistoryRejectedBinding

class RejectedViewHolder(itemNoticeHistoryRejectedBinding: NoticeHistoryRejectedBinding) :
    RecyclerView.ViewHolder(itemNoticeHistoryRejectedBinding.root)
