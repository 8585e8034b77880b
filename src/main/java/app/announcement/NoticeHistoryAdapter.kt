/*
 * Adapts a list of notice history items to a RecyclerView, optionally preceded by one header row.
 * Each item's view type comes from its isOnlyHeader flag and status, and onCreateViewHolder builds
 * the matching holder and wires it to the click, create and accept/reject listeners. Because the
 * header takes position 0, every lookup into noticeHistories subtracts one when showHeader is
 * true. Selection and rejected rows exist only in header mode; without a header, every item that
 * is not a section is a normal notice.
 */
package app.announcement

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.misc.IntCallback
import app.ui.binding.ItemNoticeHistoryBinding
import app.ui.binding.NoticeHistoryHeaderBinding
import app.ui.binding.NoticeHistoryRejectedBinding
import app.ui.binding.NoticeHistorySelectionBinding
import app.ui.binding.SectionItemBinding
import app.util.DateTimeUtils
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.rios.aeqhq.R

/**
 * noticeHistories is held by reference and refilled in place by updateNoticeHistories.
 */
class NoticeHistoryAdapter(
    private val context: Context,
    val viewmodel: NoticeHistoryViewModel,
    val noticeHistories: ArrayList<NoticeHistoryItem>,
    private val showHeader: Boolean,
    private var listItemClickListener: IntCallback,
    private var createNoticeListener: CreateNoticeListener,
    private var onAnnouncementAcceptRejectListener: AcceptRejectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * With the header, 3 notices give 4 rows, and an empty list still shows the header.
     */
    override fun getItemCount(): Int {
        return if (showHeader) {
            noticeHistories.size + 1
        } else {
            noticeHistories.size
        }
    }

    /**
     * Example with header: position 2 reads noticeHistories[1]; a status of 0 makes it a selection
     * row, 2 makes it a rejected row, and anything else makes it a normal notice.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showHeader) {
            if (position == 0) {
                HEADER_ITEM
            } else {
                val data = noticeHistories[position - 1]
                when {
                    data.isOnlyHeader -> SECTION_ITEM
                    data.status == 0 -> SELECTION_ITEM
                    data.status == 2 -> REJECTED_ITEM
                    else -> NORMAL_NOTICE_ITEM
                }
            }
        } else {
            val data = noticeHistories[position]
            when {
                data.isOnlyHeader -> SECTION_ITEM
                else -> NORMAL_NOTICE_ITEM
            }
        }
    }


    /**
     * Builds the detail line by appending the local time, converted from the UTC ISO timestamp, to
     * the localized by-tutor string.
     */
    private fun formatNoticeDetails(time: String?, tutorName: String): String {
        return context.getString(
            R.string.by_tutorName_at, tutorName) + DateTimeUtils.convertGmtToLocal(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.timeFormat)
    }

    /**
     * Takes a data index, not an adapter position. Selection and rejected holders match neither
     * branch and get nothing bound.
     */
    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val notice = noticeHistories[position]
        when (holder) {
            is NoticeViewHolder -> {
                val time = notice.time
                val tutorName = notice.tutorName
                holder.bindNotice(notice, formatNoticeDetails(time = time, tutorName = tutorName))
            }
            is SectionViewHolder -> {
                holder.setTime(viewmodel.formatDate(notice.time))
            }
        }
    }

    /**
     * Replaces the contents and redraws everything, since no per-item change is reported.
     */
    fun updateNoticeHistories(noticeHistories: ArrayList<NoticeHistoryItem>) {
        this.noticeHistories.clear()
        this.noticeHistories.addAll(noticeHistories)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (showHeader) {
            when (position) {
                // The header row needs no binding; its text and listener are set once in
                // HeaderViewHolder's constructor.
                0 -> {
                }
                else -> bindItem(viewHolder, position - 1)
            }
        } else {
            bindItem(viewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            // Normal and selection holders get showHeader so their click handlers can turn adapter
            // positions into data indexes.
            NORMAL_NOTICE_ITEM -> {
                val itemNoticeHistoryBinding =
                    ItemNoticeHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
                NoticeViewHolder(
                    itemNoticeHistoryBinding,
                    showHeader,
                    listItemClickListener
                )
            }
            SECTION_ITEM -> {
                val sectionItemBinding =
                    SectionItemBinding.inflate(LayoutInflater.from(context), parent, false)
                SectionViewHolder(sectionItemBinding)
            }
            SELECTION_ITEM -> {
                val itemSelectionBinding = NoticeHistorySelectionBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                SelectionViewHolder(
                    itemSelectionBinding,
                    showHeader,
                    listItemClickListener,
                    onAnnouncementAcceptRejectListener
                )
            }
            REJECTED_ITEM -> {
                val itemRejectedBinding = NoticeHistoryRejectedBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                RejectedViewHolder(itemRejectedBinding)
            }
            else -> {
                // Reached for HEADER_ITEM and for any unknown type; buildType is null when the
                // organization details are absent.
                val itemNoticeHistoryHeaderBinding =
                    NoticeHistoryHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                HeaderViewHolder(
                    itemNoticeHistoryHeaderBinding,
                    createNoticeListener, viewmodel.getOrganizationDetails()?.buildType
                )
            }

        }
        return holder
    }


    /**
     * Called when the header row's button is tapped.
     */
    interface CreateNoticeListener {
        fun onCreateNoticeClick()
    }

    /**
     * status carries a YesNoFlag value from SelectionViewHolder, and position is the data index
     * with the header offset already removed.
     */
    interface AcceptRejectListener {
        fun onAcceptRejectClick(status: Int, position: Int)
    }

    companion object {
        // View types returned by getItemViewType
        private const val NORMAL_NOTICE_ITEM = 111
        private const val SECTION_ITEM = 121
        private const val HEADER_ITEM = 131
        private const val SELECTION_ITEM = 141
        private const val REJECTED_ITEM = 151
    }
}
