/*
 * Shows a list of video templates in a RecyclerView. Entries whose status is 1 get the full item
 * layout, and every other status gets a processing-state layout. Full items wire their options
 * icon, share controls and row click to a bottom sheet, the registered VideoOptionsListener, or
 * the video play screen. Share and selection events do nothing until setOptionsListener is called.
 * The adapter owns the list and changes it in place in updateVideos and clearVideos, which diff a
 * snapshot of the old contents against the new ones so row changes are animated.
 */
package app.scene

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.extensions.isNonEmptyString
import app.ui.binding.MyVideosAdapterItemBinding
import app.ui.binding.VideoProcessingStateBinding
import co.classplus.app.data.model.grow.videos.MyVideoTemplateModel
import co.classplus.app.ui.tutor.grow.videos.GrowVideoPlayActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import bottomsheets.VideoOptionsBottomSheet

/**
 * A null backing list is read through safe calls everywhere, so it shows no rows (getItemCount
 * returns 0).
 */
class MyVideosAdapter(private var videos: ArrayList<MyVideoTemplateModel>? = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOptionsListener is called; every use is a safe call, so events raised
     * before then are dropped.
     */
    private var optionsListener: VideoOptionsListener? = null

    /**
     * The model's status doubles as the view type. A value of 1 selects VideoViewHolder, and any
     * other value selects ThumbnailViewHolder, including the INVALID fallback used when the item
     * or its status is null.
     */
    override fun getItemViewType(position: Int): Int {
        return videos?.get(position)?.status ?: AppConstants.YesNoFlag.INVALID.value
    }

    override fun getItemCount(): Int {
        return videos?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = MyVideosAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VideoViewHolder(binding)
        } else {
            val binding = VideoProcessingStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ThumbnailViewHolder(binding)
        }
    }

    /**
     * Picks the branch by itemViewType, which must follow the same rule as onCreateViewHolder
     * because the holder is cast to that class. Click listeners are set on every bind, replacing
     * any left on a recycled row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 1) {
            val viewHolder = holder as VideoViewHolder
            videos?.get(position)?.let { viewHolder.bind(it) }

            viewHolder.binding.ivVideoOptions.setOnClickListener {
                // Looks up the item when the icon is tapped, using the position captured at bind
                // time. The sheet's callbacks are forwarded to optionsListener with this item's
                // fields.
                videos?.get(position)?.let { video ->
                    val videoOptionsBottomSheet = VideoOptionsBottomSheet(video)

                    videoOptionsBottomSheet.setCallback(object : VideoOptionsBottomSheet.VideoOptionsCallback {
                        override fun getSelectedPosition(): Int? {
                            return optionsListener?.getSelectedPosition()
                        }

                        override fun onVideoShared() {
                            video.let {
                                optionsListener?.onVideoShared(it.videoTitle , it.videoUrl , it.shareText )
                            }
                        }

                        override fun onShareRequested(isShareRequested: Boolean) {
                            video.let {
                                optionsListener?.onShareRequested(isShareRequested, it.videoTitle, it.videoUrl ,it.shareText)
                            }
                        }

                        override fun onVideoIdSelected(videoId: String) {
                            optionsListener?.onVideoIdSelected(videoId)
                        }
                    })
                    // The row's context is cast to AppCompatActivity so the sheet can be shown
                    // through its fragment manager.
                    videoOptionsBottomSheet.show(
                        (holder.itemView.context as AppCompatActivity).supportFragmentManager,
                        "VIDEO_OPTIONS_BOTTOM_SHEET"
                    )
                }
            }

            // Requests sharing straight away with the title, URL and share text in that positional
            // order. If the item lookup yields null, all three arguments are null.
            viewHolder.binding.ivShare.setOnClickListener {
                videos?.get(position).apply {
                    optionsListener?.onShareRequested(true, this?.videoTitle, this?.videoUrl, this?.shareText)
                }
            }

            viewHolder.binding.tvShareText.setOnClickListener {
                videos?.get(position).apply {
                    optionsListener?.onShareRequested(true, this?.videoTitle, this?.videoUrl, this?.shareText)
                }
            }

            // Opens the play screen for this item with request code 0, tagging the source as the
            // my-videos screen.
            viewHolder.binding.root.setOnClickListener {
                (holder.itemView.context as AppCompatActivity).startActivityForResult(
                    videos?.get(position)?.let { it1 ->
                        GrowVideoPlayActivity.createIntent(
                            holder.itemView.context,
                            it1,
                            "SOURCE_SCREEN_MY_VIDEOS"
                        )
                    }, 0
                )
            }

        } else {
            videos?.get(position)?.let {
                val tHolder = holder as ThumbnailViewHolder
                tHolder.bind(it)
            }
        }
    }

    class VideoViewHolder(val binding: MyVideosAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Loads the thumbnail only when its URL is non-empty, and always makes the options icon
         * visible for ready items.
         */
        fun bind(videoData: MyVideoTemplateModel) {
            val thumbnailUrl = videoData.thumbnailUrl
            if (thumbnailUrl.isNonEmptyString()) {
                ViewUtils.loadImage(binding.ivBackground, thumbnailUrl)
            }
            binding.ivVideoOptions.visibility = View.VISIBLE
            // Title is shown up to the first underscore
            val videoTitle = videoData.videoTitle
            // For example, "Intro_v2_final" shows "Intro". A title with no underscore is shown
            // whole, and a null title sets the text to null.
            binding.tvVideoDesc.text = videoTitle?.substringBefore("_")
        }
    }

    class ThumbnailViewHolder(private val binding: VideoProcessingStateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(videoData: MyVideoTemplateModel) {
            val thumbnailUrl = videoData.thumbnailUrl
            if (thumbnailUrl.isNonEmptyString()) {
                ViewUtils.loadImage(binding.backgroundImage, thumbnailUrl)
            }
        }
    }

    /**
     * Copies the old contents before changing anything so the diff has a before and after. When
     * isClearingData is false the new items are appended, so 3 existing plus 2 new gives 5 rows;
     * when true, they replace the list. dispatchUpdatesTo then issues the matching item-level
     * notify calls.
     */
    fun updateVideos(videoList: ArrayList<MyVideoTemplateModel>, isClearingData: Boolean) {
        val oldVideos = ArrayList(this.videos)
        if (isClearingData) {
            this.videos?.clear()
        }
        videos?.let {
            it.addAll(videoList)
            DiffUtil.calculateDiff(VideoTemplateDiffCallback(oldVideos, it)).dispatchUpdatesTo(this)
        }
    }

    /**
     * Empties the list in place and dispatches the diff against the snapshot, so every row is
     * removed through item-level updates.
     */
    fun clearVideos() {
        val oldVideos = ArrayList(this.videos)
        this.videos?.let {
            it.clear()
            DiffUtil.calculateDiff(VideoTemplateDiffCallback(oldVideos, it)).dispatchUpdatesTo(this)
        }
    }

    /**
     * Implemented by the hosting screen. The adapter passes the item's title, URL and share text,
     * in that positional order, to both onShareRequested and onVideoShared.
     */
    interface VideoOptionsListener {
        fun onVideoIdSelected(selectedVideoId: String)
        fun onShareRequested(shareRequested: Boolean, videoUrl: String?, shareUrl: String?, thumbnailUrl: String? )
        fun onVideoShared(videoId: String?, professionalId: String?, selectorCategory: String?)
        fun getSelectedPosition(): Int?
    }

    fun setOptionsListener(videoOptionsListener: VideoOptionsListener) {
        optionsListener = videoOptionsListener
    }
}
