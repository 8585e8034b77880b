// Stand-in for the android-youtube-player library's seek bar (not served by any registry): a
// SeekBar in seconds that follows the player's position and duration, and hands a position the
// user drags to on to its listener.
package co.classplus.app.ui.common.youtube.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import callback.ProgressListener
import player.PlayerError
import player.PlayerQuality
import player.PlayerState
import player.YouTubePlayer
import youtube.listener.YouTubePlayerListener

class YouTubePlayerSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), YouTubePlayerListener {

    val seekBar = SeekBar(context)
    private var listener: ProgressListener? = null
    private var showBufferingProgress = true

    init {
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every change the user makes while dragging goes to the listener, whereas the
                // library's bar reports the position once, on release.
                if (fromUser) listener?.onProgress(progress.toFloat())
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    fun setYoutubePlayerSeekBarListener(listener: ProgressListener) {
        this.listener = listener
    }

    fun setShowBufferingProgress(show: Boolean) {
        showBufferingProgress = show
        if (!show) seekBar.secondaryProgress = 0
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        // This follows the player even mid-drag, whereas the library's bar ignores these updates
        // while the thumb is held.
        seekBar.progress = second.toInt()
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        seekBar.max = duration.toInt()
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        if (showBufferingProgress) seekBar.secondaryProgress = (loadedFraction * seekBar.max).toInt()
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {}
    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerQuality) {}
    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: Float) {}
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}
    override fun onApiChange(youTubePlayer: YouTubePlayer) {}
    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
}
