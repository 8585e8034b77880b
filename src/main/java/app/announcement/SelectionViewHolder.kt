/*
 * Row for a notice with status 0, offering accept and reject buttons besides a tap on the body.
 * Every handler ignores taps while adapterPosition is NO_POSITION and subtracts one for the
 * header, so listeners always get data indexes.
 */
package app.announcement

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.misc.IntCallback
import app.ui.binding.NoticeHistorySelectionBinding
import co.classplus.app.utils.AppConstants

class SelectionViewHolder(
    itemNoticeHistorySelectionBinding: NoticeHistorySelectionBinding,
    showHeader: Boolean,
    listItemClickListener: IntCallback,
    onAnnouncementAcceptRejectListener: NoticeHistoryAdapter.AcceptRejectListener
) :
    RecyclerView.ViewHolder(itemNoticeHistorySelectionBinding.root) {


    init {
        // The body tap goes to the same item listener as a normal notice row.
        itemNoticeHistorySelectionBinding.view.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (showHeader) {
                    listItemClickListener.onItemSelected(adapterPosition - 1)
                } else {
                    listItemClickListener.onItemSelected(adapterPosition)
                }
            }
        }
        // Reject sends YesNoFlag.NO's value as the status and accept sends YES's; both go to the
        // same listener method along with the index.
        itemNoticeHistorySelectionBinding.ivReject.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (showHeader) {
                    onAnnouncementAcceptRejectListener.onAcceptRejectClick(
                        AppConstants.YesNoFlag.NO.value,
                        adapterPosition - 1
                    )
                } else {
                    onAnnouncementAcceptRejectListener.onAcceptRejectClick(AppConstants.YesNoFlag.NO.value, adapterPosition)
                }
            }
        }
        // Accept mirrors reject except for the flag value.
        itemNoticeHistorySelectionBinding.ivAccept.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (showHeader) {
                    onAnnouncementAcceptRejectListener.onAcceptRejectClick(
                        AppConstants.YesNoFlag.YES.value,
                        adapterPosition - 1
                    )
                } else {
                    onAnnouncementAcceptRejectListener.onAcceptRejectClick(AppConstants.YesNoFlag.YES.value, adapterPosition)
                }
            }
        }
    }
}
