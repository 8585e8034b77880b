// Stand-in for the android-youtube-player library's fade helper of the custom controls (not served
// by any registry): shows or hides the controls view; a tap toggles it, playback fades it out.
package controls

import android.os.Handler
import android.os.Looper
import android.view.View
import player.PlayerState
import player.YouTubePlayer
import youtube.listener.AbstractYouTubePlayerListener

class PlayerControlsUi(private val targetView: View) : AbstractYouTubePlayerListener() {
    private var animationDuration = 300L
    private var fadeOutDelay = 3000L
    private var isPlaying = false
    private val handler = Handler(Looper.getMainLooper())
    private val fadeOut = Runnable { show(false) }

    /**
     * Stored but unused here: the view shows or hides at once, where the library fades it over
     * this time.
     */
    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }

    fun setFadeOutDelay(delay: Long) {
        fadeOutDelay = delay
    }

    fun toggleVisibility() {
        show(targetView.visibility != View.VISIBLE)
    }

    private fun show(visible: Boolean) {
        handler.removeCallbacks(fadeOut)
        targetView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible && isPlaying) handler.postDelayed(fadeOut, fadeOutDelay)
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        isPlaying = state == PlayerState.PLAYING
        if (isPlaying) handler.postDelayed(fadeOut, fadeOutDelay) else show(true)
    }
}
