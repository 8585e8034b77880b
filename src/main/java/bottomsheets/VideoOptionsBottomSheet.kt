package bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.BottomSheetVideoOptionsBinding
import co.classplus.app.data.model.grow.videos.MyVideoTemplateModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The options of one of the user's marketing videos: share, share on WhatsApp, download and
 * delete. Each option closes the sheet and goes to the callback.
 */
class VideoOptionsBottomSheet(private val video: MyVideoTemplateModel? = null) : BottomSheetDialogFragment() {

    interface VideoOptionsCallback {
        fun getSelectedPosition(): Int?
        fun onVideoShared()
        fun onShareRequested(isShareRequested: Boolean)
        fun onVideoIdSelected(videoId: String)
    }

    private var callback: VideoOptionsCallback? = null

    fun setCallback(callback: VideoOptionsCallback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetVideoOptionsBinding.inflate(inflater, container, false)
        // Re-created by the system, the sheet has neither its video nor its callback, so it closes.
        if (video == null || callback == null) {
            dismiss()
            return binding.root
        }
        binding.shareVideo.root.setOnClickListener {
            dismiss()
            callback?.onShareRequested(true)
        }
        binding.whatsappShare.root.setOnClickListener {
            dismiss()
            callback?.onVideoShared()
        }
        // Download asks for the video file without opening the share chooser.
        binding.downloadVideo.root.setOnClickListener {
            dismiss()
            callback?.onShareRequested(false)
        }
        binding.deleteVideo.root.setOnClickListener {
            dismiss()
            video.videoId?.let { callback?.onVideoIdSelected(it) }
        }
        return binding.root
    }
}
