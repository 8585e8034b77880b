/*
 * Base class for player listeners. It declares no abstract members, so a subclass can override
 * none of them. Any event a subclass does not override is dropped without effect.
 */
package youtube.listener

import player.PlayerError
import player.PlayerQuality
import player.PlayerState
import player.YouTubePlayer

/**
 * Implements [YouTubePlayerListener] with empty callbacks, so subclasses
 * only override the ones they need.
 */
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
    override fun onReady(youTubePlayer: YouTubePlayer) {}

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerQuality) {}
    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: Float) {}
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}
    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}
    /**
     * A subclass that does not override this gets no signal when the player reports an error.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}
    override fun onApiChange(youTubePlayer: YouTubePlayer) {}
    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
}
