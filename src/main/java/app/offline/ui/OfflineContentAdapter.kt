/*
 * Shows downloaded offline items in a RecyclerView, using a document row for document content and
 * a video row for everything else, with search, sorting, per-item status updates and a
 * license-expired badge. Three collections share the data: offlineMap holds the entities by id,
 * offlineListSearch keeps the unfiltered list that searches scan, and offlineList is what is
 * displayed. replaceItems fills all three, the filter swaps offlineList for the matches, and
 * updateItemStatus rebuilds both lists from the map. Row taps and delete-button clicks go to the
 * Listener.
 */
package app.offline.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.ui.binding.ItemOfflineDownloadPdfBinding
import app.ui.binding.ItemOfflineDownloadVideoBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.StringUtils
import co.rios.aeqhq.R
import content.DownloadEntity
import util.ResourceUtils
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class OfflineContentAdapter(
    private var offlineList: ArrayList<DownloadEntity>,
    private var offlineListSearch: ArrayList<DownloadEntity>,
    private var listener: Listener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),Filterable{

    /**
     * Keyed by the ids given to replaceItems, so updateItemStatus can find an entity by id and
     * rebuild both lists from these values.
     */
    private var offlineMap: HashMap<String, DownloadEntity> = HashMap()
    /**
     * Asset ids of items whose license has expired; only the key is checked when binding, and the
     * values are never read.
     */
    private var licenseExpiredMap: java.util.HashMap<String,String> = java.util.HashMap()
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Scans offlineListSearch, not offlineList, so each query runs against the full list
             * rather than the previous result. A null query leaves values unset, so publishResults
             * changes nothing.
             */
            override fun performFiltering(searchContent: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val searchTextResult = ArrayList<DownloadEntity>()
                if (offlineListSearch == null) offlineListSearch = offlineList
                searchContent?.let {
                    if (offlineListSearch != null && offlineListSearch.size > 0) {
                        for (folderContent in offlineListSearch) {
                            if (StringUtils.matches(folderContent.contentName, searchContent.toString())) searchTextResult.add(folderContent)
                        }
                    }
                    filterResults.values = searchTextResult
                }
                return filterResults
            }

            /**
             * Replaces offlineList with the new result list instead of copying into it, so
             * offlineListSearch keeps the full set and later sorting acts on the filtered rows
             * only.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                results.values?.let {
                   offlineList = it as ArrayList<DownloadEntity>
                    listener?.onItemCountChanged(offlineList.size)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return offlineList.size
    }

    /**
     * Returns the layout resource id itself as the view type, so onCreateViewHolder can switch on
     * it directly; anything that is not a document gets the video layout.
     */
    override fun getItemViewType(position: Int): Int {

        val offlineItem = offlineList?.get(position)

        return offlineItem?.let {
            when (it.contentType) {
                AppConstants.ContentType.DOCUMENT.value -> R.layout.item_offline_download_pdf
                else -> R.layout.item_offline_download_video
            }
        } ?: run { R.layout.item_offline_download_video }
    }

    /**
     * The casts hold because this uses the same contentType test as getItemViewType, so a document
     * position always gets a PdfViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val offlineItem = offlineList.get(position)
        if (offlineItem.contentType == AppConstants.ContentType.DOCUMENT.value) {
            (holder as PdfViewHolder).bind(offlineItem)
        } else {
            (holder as VideoViewHolder).bind(offlineItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_offline_download_pdf -> {
                val pdfBinding = ItemOfflineDownloadPdfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PdfViewHolder(pdfBinding)
            }
            else -> {
                val videoBinding = ItemOfflineDownloadVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VideoViewHolder(videoBinding)
            }
        }
    }

    /**
     * Sorts offlineList in place. An unknown sortOrder leaves the order as it is but still
     * triggers a full redraw, and lists of zero or one item are not sorted.
     */
    fun sortList(sortOrder: String) {
        when {
         sortOrder  == AppConstants.SortOrder.RECENT.value -> {
            if (offlineList.size > 1) offlineList.sortWith(RecentFirstComparator())
        }
         sortOrder  == AppConstants.SortOrder.NAME_ASC.value -> {
            if (offlineList.size > 1) offlineList.sortWith(NameAscComparator())
        }sortOrder  == AppConstants.SortOrder.NAME_DESC.value -> {
            if (offlineList.size > 1) offlineList.sortWith(NameDescComparator())
        }sortOrder  == AppConstants.SortOrder.LENGTH.value -> {
            if (offlineList.size > 1) offlineList.sortWith(DurationDescComparator())
        }
        }
        notifyDataSetChanged()
    }

    /**
     * Newest first: timestamps 300 and 100 give 300 before 100.
     */
    class RecentFirstComparator : Comparator<DownloadEntity> {
        override fun compare(obj1: DownloadEntity, obj2: DownloadEntity): Int {
            return compareValues(obj2.timestamp, obj1.timestamp)
        }
    }
    /**
     * Case-insensitive A to Z using Locale.ROOT, so "apple" sorts before "Banana" whatever the
     * device locale is.
     */
    class NameAscComparator : Comparator<DownloadEntity> {
        override fun compare(obj1: DownloadEntity, obj2: DownloadEntity): Int {
            return obj1.contentName.lowercase(Locale.ROOT).compareTo(obj2.contentName.lowercase(Locale.ROOT))
        }
    }
    class NameDescComparator : Comparator<DownloadEntity> {
        override fun compare(obj1: DownloadEntity, obj2: DownloadEntity): Int {
            return obj2.contentName.lowercase(Locale.ROOT).compareTo(obj1.contentName.lowercase(Locale.ROOT))
        }
    }

    /**
     * Longest first by totalDuration, so durations 600 and 90 give 600 before 90.
     */
    class DurationDescComparator : Comparator<DownloadEntity> {
        override fun compare(obj1: DownloadEntity, obj2: DownloadEntity): Int {
            return compareValues(obj2.totalDuration, obj1.totalDuration)
        }
    }

    /**
     * Clears and refills the map and both lists from the same values, which drops any active
     * filter or sort; the order of the rows follows the HashMap iteration order.
     */
    fun replaceItems(offline: java.util.HashMap<String, DownloadEntity>) {
        offlineMap?.clear()
        offlineListSearch.clear()
        offlineMap?.putAll(offline)
        offlineList.clear()
        offlineList.addAll(offline.values)
        offlineListSearch.addAll(offline.values)
        notifyDataSetChanged()
    }

    /**
     * Changes the status on the stored entity, then rebuilds both lists from the map, so any
     * search filter or sort order is lost and the rows come back in map order. An unknown id
     * changes no entity but still rebuilds.
     */
    fun updateItemStatus(id: String, status: Int) {
        offlineMap?.get(id)?.updateStatus(status)
        offlineList.clear()
        offlineListSearch.clear()
        offlineMap?.values?.let {
            offlineList.addAll(it)
            offlineListSearch.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the map rather than merging into it, then rebinds every row so the license badge is
     * recomputed.
     */
    fun setLicenseExpiredMap(licenseExpiredHashMap: java.util.HashMap<String, String>) {
        licenseExpiredMap = licenseExpiredHashMap
        notifyDataSetChanged()
    }

    inner class VideoViewHolder(val binding: ItemOfflineDownloadVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(videoData: DownloadEntity) {
            binding.apply {
                title.text = videoData.contentName
                // The time label is hidden for totalDuration of 0 or 1.
                videoTime.visibility = booleanToVisibilityOrGone(videoData.totalDuration > 1)
                videoTime.text = StringUtils.formatDuration(videoData.totalDuration.toString())

                // Exhausted when a limit flag is YES and its allowance is gone. For example, with
                // the count flag YES and videoCountAvailable 0, the row is dimmed to half alpha,
                // shows the exhausted label and ignores taps.
                var isExhausted = false

                if (videoData.isPlusFieldEmpty2 == AppConstants.YesNoFlag.YES.value || videoData.isPlusFieldEmpty == AppConstants.YesNoFlag.YES.value) {
                    if (videoData.isPlusFieldEmpty2 == AppConstants.YesNoFlag.YES.value)
                        if (videoData.videoCountAvailable <= 0) isExhausted = true // If there is no count available

                    if (videoData.isPlusFieldEmpty == AppConstants.YesNoFlag.YES.value)
                        if (videoData.videoDurationAvailable <= 0) isExhausted = true // If there is no duration available
                }
                isExhausted.apply {
                    binding.exhausted.visibility =
                        if (isExhausted) View.VISIBLE else View.GONE
                    itemView.alpha = if (this) 0.5f else 1f
                }

                // The views-remaining label shows unless the count flag is NO or the count is -1.
                // With a count of 5, the views_remaining format gets 5.
                if (videoData.videoCountAvailable != null) {
                    if (videoData.isPlusFieldEmpty2 != AppConstants.YesNoFlag.NO.value && videoData.videoCountAvailable != -1) {
                        this.views.visibility = View.VISIBLE
                        val stringViews = ClassplusApplication.context.getString(R.string.views_remaining)
                        val finalText = String.format(stringViews, videoData.videoCountAvailable)
                        this.views.text = finalText
                        this.views.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_remove_red_eye_secondary, 0, 0, 0)
                    } else {
                        this.views.visibility = View.GONE
                    }
                } else {
                    this.views.visibility = View.GONE
                }

                // Same rule for remaining duration: hidden when its flag is NO or the value is
                // -1L; otherwise the value is formatted with the row's context.
                if (videoData.videoDurationAvailable != null) {
                    if (videoData.isPlusFieldEmpty != AppConstants.YesNoFlag.NO.value && videoData.videoDurationAvailable != -1L) {
                        this.duration.visibility = View.VISIBLE
                        val string = ClassplusApplication.context.getString(R.string.duration_available)
                        this.duration.text = String.format(string, StringUtils.formatDuration(videoData.videoDurationAvailable.toString(), binding.root.context) )
                    } else {
                        this.duration.visibility = View.GONE
                    }
                } else {
                    this.duration.visibility = View.GONE
                }
                // Reset first because holders are recycled; without this, a reused row could keep
                // a bar from an earlier item.
                lastSeekBar.visibility = View.GONE
                lastSeekBar.progress = 0
                videoData.lastSeekPosition?.let {
                    // Progress shows only when the saved position is strictly inside the video,
                    // from 1 up to totalDuration minus 1. For example, 30 of 120 gives 25 percent.
                    // A position of 0, or one at or past the end, leaves the bar hidden.
                    val isBetween = it in 1..< videoData.totalDuration
                    if (isBetween) {
                        // The float result is truncated to a whole percentage, so 1 of 3 gives 33.
                        val percentageWatched: Int = ((it.toFloat() / videoData.totalDuration.toFloat()) * 100).toInt()
                        lastSeekBar.visibility = View.VISIBLE
                        lastSeekBar.progress = percentageWatched
                    }

                }
                // Statuses 0, -1 and 2 hide the delete button and show the spinner; 3 shows a
                // trash icon and 4 a red cross; 1 and any other value show the download icon.
                when (videoData.downloadStatus) {
                    0, -1, 2 -> {
                        deleteButton.visibility = View.GONE
                        loadingBar.visibility = View.VISIBLE
                    }
                    3 -> {
                        deleteButton.visibility = View.VISIBLE
                        loadingBar.visibility = View.GONE
                        deleteButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_trash, itemView.context))
                    }
                    4 -> {
                        deleteButton.visibility = View.VISIBLE
                        loadingBar.visibility = View.GONE
                        deleteButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_close_cross_red, itemView.context))
                    }
                    1 -> {
                        deleteButton.visibility = View.VISIBLE
                        loadingBar.visibility = View.GONE
                        deleteButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_offline_dowload, itemView.context))
                    }
                    else -> {
                        deleteButton.visibility = View.VISIBLE
                        loadingBar.visibility = View.GONE
                        deleteButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_offline_dowload, itemView.context))
                    }
                }
                deleteButton.setOnClickListener { view ->
                    listener?.onDownloadIconClicked(videoData)
                }
                // isExhausted is fixed when the row is bound. On a row that is not exhausted,
                // status 3 asks for a retry and any other status opens the video; an exhausted row
                // does nothing on tap.
                itemView.setOnClickListener {
                    if (videoData.downloadStatus == 3 && !isExhausted) {
                        listener?.onVideoRetry(videoData)
                    } else if (!isExhausted) listener?.onVideoOpened(videoData)
                }
                // The badge appears when the item's assetId is a key in licenseExpiredMap.
                licenseExpired.visibility = booleanToVisibilityOrGone(licenseExpiredMap.containsKey(videoData.assetId))
            }
        }
    }

    inner class PdfViewHolder(val binding: ItemOfflineDownloadPdfBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(pdfData: DownloadEntity) {
            binding.apply {
                tvTitle.text = pdfData.contentName

                // Document rows have no status, exhausted or license handling; both clicks go
                // straight to the listener.
                ivDeleteButton.setOnClickListener {
                    listener?.onDownloadIconClicked(pdfData)
                }

                itemView.setOnClickListener {
                    listener?.onPdfOpened(pdfData)
                }
            }
        }
    }

    /**
     * onItemCountChanged is called only after a filter publishes results, not after replaceItems,
     * updateItemStatus or sorting.
     */
    interface Listener {
        fun onItemCountChanged(size: Int)
        fun onPdfOpened(downloadEntity: DownloadEntity)
        fun onVideoOpened(downloadEntity: DownloadEntity)
        fun onDownloadIconClicked(downloadEntity: DownloadEntity)
        fun onVideoRetry(downloadEntity: DownloadEntity)
    }
}
