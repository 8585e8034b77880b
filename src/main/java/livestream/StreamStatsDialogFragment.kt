/*
 * Shows a small transparent panel in the top-left corner with live stream statistics from the
 * activity-scoped LiveSessionViewModel. onCreate gets the view model. onCreateView then sets up
 * the window, inflates the layout and calls setupListeners, which wires the close button and
 * observes the student stats LiveData. Each stats update is sent by the view model's mode checks
 * to one of two renderers, which fill in the values and hide or show the jitter, packet-loss and
 * bitrate rows. Any dismissal posts true to the view model's dismiss LiveData.
 */
package livestream

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.common.LiveSessionViewModel
import app.extensions.isNonEmptyString
import app.extensions.makeVisible
import app.extensions.setGone
import app.ui.binding.StatsForNerdsBinding
import app.util.Logger
import co.classplus.app.data.model.hms.HMSStudentStats
import co.rios.aeqhq.R

class StreamStatsDialogFragment: DialogFragment() {
    companion object {
        fun newInstance(): StreamStatsDialogFragment {
            return StreamStatsDialogFragment()
        }
    }
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Taken from the activity's ViewModelProvider in onCreate, so it is shared with the host
     * activity rather than owned by this dialog. It must be set before setupListeners runs in
     * onCreateView.
     */
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel
    private var _binding: StatsForNerdsBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLiveSessionViewModel = ViewModelProvider(requireActivity())[LiveSessionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window is changed before inflation: it is anchored to the top-left, wraps its
        // content width and has no default white background.
        dialog?.window?.setGravity(Gravity.START or Gravity.TOP)
        // Code to remove white background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE

        // Assign the layout params to dialog's window
        dialog?.window?.attributes = layoutParams
        _binding = StatsForNerdsBinding.inflate(inflater, container, false)
        setupListeners()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal signals the view model from here. After the close button, onCloseClick
        // has already posted, so true is posted a second time.
        mLiveSessionViewModel.dismissLiveData().postValue(true)
        super.onDismiss(dialog)
    }
    private fun setupListeners() {
        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, and a
        // recreated view gets a fresh observer instead of a duplicate.
        mLiveSessionViewModel.studentStatsLiveData().observe(viewLifecycleOwner) {
            onStatsChanged(it)
        }
    }

    private fun onCloseClick(view: View) {
        mLiveSessionViewModel.dismissLiveData().postValue(true)
        dismiss()
    }

    private fun onStatsChanged(stats: HMSStudentStats) {
        // The checks run in order (WebRTC, then HLS, then playback) and the first true one wins.
        // All three of those modes use showWebRtcStats; only when none is active does showHlsStats
        // run.
        when {
            mLiveSessionViewModel.isWebRtcActive() -> {
                showWebRtcStats(stats)
            }
            mLiveSessionViewModel.isHlsActive() -> {
                showWebRtcStats(stats)
            }
            mLiveSessionViewModel.isPlaybackActive() -> {
                showWebRtcStats(stats)
            }
            else -> {
                showHlsStats(stats)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun showHlsStats(stats: HMSStudentStats) {
        Logger.debug("StatsForNerdsFragment", "showHlsStats: ")
        // Width, height and frame rate show "NA" when empty; otherwise the unit is added, so "720"
        // becomes "720 px".
        binding.widthValue.text = if (stats.video_width.isNonEmptyString()) "${stats.video_width} px" else "NA"
        binding.heightValue.text = if (stats.video_height.isNonEmptyString()) "${stats.video_height} px" else "NA"
        binding.fpsValue.text = if(stats.frame_rate.isNonEmptyString()) "${stats.frame_rate} fps" else "NA"
        // The shared downlink row is relabelled as frame drops and shows dropped_frames. The
        // per-track packet-loss, jitter and video bitrate rows are hidden.
        binding.tvDownLink.text = getString(R.string.frame_drops)
        binding.tvDownLinkValue.text = stats.dropped_frames
        binding.tvPacketsLostV.setGone()
        binding.tvPacketsLostA.setGone()
        binding.tvPacketsLostAValue.setGone()
        binding.tvPacketsLostVValue.setGone()
        binding.tvJitterV.setGone()
        binding.tvJitterA.setGone()
        binding.tvJitterVValue.setGone()
        binding.tvJitterAValue.setGone()
        binding.tvBitrateV.setGone()
        binding.tvBitrateVValue.setGone()
        binding.bitrateALabel.text = getString(R.string.bitrate)
        // A negative bitrate shows as "0 Kbps": "-5" gives "0 Kbps" and "300" gives "300 Kbps". An
        // empty or null value falls to the else branch and is printed as it is, followed by Kbps.
        binding.bitrateAValue.text = if(stats.bitrate.isNonEmptyString() && stats.bitrate?.toInt()!! < 0) "0 Kbps" else "${stats.bitrate} Kbps"
    }

    fun showWebRtcStats(stats: HMSStudentStats) {
        Logger.debug("StatsForNerdsFragment", "showWebRtcStats: ")
        // Values here are interpolated without checks, so a null field appears as the text "null".
        binding.tvBitrateVValue.text = "${stats.bitrateV} Kb/s"
        binding.bitrateAValue.text = "${stats.bitrateA} Kb/s"
        binding.tvDownLinkValue.text = stats.packetsLost
        binding.widthValue.text = if(stats.video_width.isNonEmptyString()) "${stats.video_width} px" else "NA"
        binding.heightValue.text = if(stats.video_height.isNonEmptyString()) "${stats.video_height} px" else "NA"
        binding.fpsValue.text = if(stats.frame_rate.isNonEmptyString()) "${stats.frame_rate} fps" else "NA"
        binding.tvJitterVValue.text = "${stats.jitterV}"
        binding.tvJitterAValue.text = "${stats.jitterA}"
        binding.tvDownLink.text = getString(R.string.packets_lost)
        binding.tvDownLinkValue.text = "${stats.packetsLost}"
        binding.tvPacketsLostAValue.text = "${stats.packetsLostA}"
        binding.tvPacketsLostVValue.text = "${stats.packetsLostV}"
        // With WebRTC active, only the combined packets-lost row stays. For HLS or playback, the
        // per-track jitter and packet-loss rows are made visible again and the combined downlink
        // row is hidden.
        if (mLiveSessionViewModel.isWebRtcActive()) {
            binding.tvJitterV.setGone()
            binding.tvJitterA.setGone()
            binding.tvJitterVValue.setGone()
            binding.tvJitterAValue.setGone()
            binding.tvPacketsLostV.setGone()
            binding.tvPacketsLostA.setGone()
            binding.tvPacketsLostAValue.setGone()
            binding.tvPacketsLostVValue.setGone()
        } else {
            binding.tvJitterV.makeVisible()
            binding.tvJitterA.makeVisible()
            binding.tvJitterVValue.makeVisible()
            binding.tvJitterAValue.makeVisible()
            binding.tvPacketsLostV.makeVisible()
            binding.tvPacketsLostA.makeVisible()
            binding.tvPacketsLostAValue.makeVisible()
            binding.tvPacketsLostVValue.makeVisible()
            binding.tvDownLink.setGone()
            binding.tvDownLinkValue.setGone()
        }
    }

    private fun clearViewCache() {
        viewCache.clear()
    }
}
