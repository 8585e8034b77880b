// Stand-in for the android-youtube-player library's player view (not served by any registry; the
// real one runs YouTube's web player in a WebView). It holds the custom controls the app inflates
// into it, a full-screen flag with its listeners, and a player that keeps the commands it gets
// and tells its listeners the state they lead to. No video is fetched or shown: position and
// duration come only from seekTo and from what a caller reports to the listeners.
package co.classplus.app.ui.common.youtube.player.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import player.PlayerState
import player.YouTubePlayer
import youtube.listener.FullScreenListener
import youtube.listener.PlayerInitCallback
import youtube.listener.YouTubePlayerListener

class YouTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The stand-in player: what it was told last, and who listens. */
    class Player : YouTubePlayer {
        val listeners = mutableListOf<YouTubePlayerListener>()
        var videoId: String? = null
        var state = PlayerState.UNSTARTED
        var rate = 1f

        /**
         * startSeconds is ignored here; the library's player starts the video at that second.
         */
        override fun loadVideo(videoId: String, startSeconds: Float) {
            this.videoId = videoId
            listeners.toList().forEach { it.onVideoId(this, videoId) }
            changeState(PlayerState.BUFFERING)
            changeState(PlayerState.PLAYING)
        }

        override fun play() = changeState(PlayerState.PLAYING)

        override fun pause() = changeState(PlayerState.PAUSED)

        override fun seekTo(time: Float) {
            listeners.toList().forEach { it.onCurrentSecond(this, time) }
        }

        override fun setPlaybackRate(rate: Float) {
            this.rate = rate
            listeners.toList().forEach { it.onPlaybackRateChange(this, rate) }
        }

        override fun addListener(listener: YouTubePlayerListener): Boolean = listeners.add(listener)

        override fun removeListener(listener: YouTubePlayerListener): Boolean = listeners.remove(listener)

        private fun changeState(newState: PlayerState) {
            state = newState
            listeners.toList().forEach { it.onStateChange(this, newState) }
        }
    }

    val player = Player()
    private val fullScreenListeners = mutableListOf<FullScreenListener>()
    private var fullScreen = false

    fun inflateCustomPlayerUi(layoutId: Int): View {
        removeAllViews()
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(view)
        return view
    }

    /**
     * Runs the callback at once; the library waits until its web player is ready.
     */
    fun getYouTubePlayerWhenReady(callback: PlayerInitCallback) {
        callback.onYouTubePlayerAvailable(player)
    }

    fun addFullScreenListener(listener: FullScreenListener): Boolean = fullScreenListeners.add(listener)

    fun isFullScreen(): Boolean = fullScreen

    fun enterFullScreen() {
        if (fullScreen) return
        fullScreen = true
        fullScreenListeners.toList().forEach { it.onEnterFullScreen() }
    }

    fun exitFullScreen() {
        if (!fullScreen) return
        fullScreen = false
        fullScreenListeners.toList().forEach { it.onExitFullScreen() }
    }
}
