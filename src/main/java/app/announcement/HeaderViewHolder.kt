/*
 * Header row shown above the notice list; its button forwards taps to the create-notice listener,
 * and its label changes only when buildType is 6.
 */
package app.announcement

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NoticeHistoryHeaderBinding
import co.rios.aeqhq.R

class HeaderViewHolder(
    itemNoticeHistoryHeaderBinding: NoticeHistoryHeaderBinding,
    createNoticeListener: NoticeHistoryAdapter.CreateNoticeListener,
    buildType: Int?
) :
    RecyclerView.ViewHolder(itemNoticeHistoryHeaderBinding.root) {


    init {
        // A null buildType keeps the layout's default button text.
        if (buildType != null && buildType == 6) {
            itemNoticeHistoryHeaderBinding.addNoticeButton.text =
                itemNoticeHistoryHeaderBinding.addNoticeButton.context.getString(R.string.create_notice)
        }
        itemNoticeHistoryHeaderBinding.addNoticeButton.setOnClickListener {
            createNoticeListener.onCreateNoticeClick()
        }
    }
}
