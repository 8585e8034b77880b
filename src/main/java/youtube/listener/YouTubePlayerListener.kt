/*
 * Declares ten player events. Each one passes the player that raised it as its first argument, so
 * one listener instance can tell several players apart.
 */
package youtube.listener

import player.PlayerError
import player.PlayerQuality
import player.PlayerState
import player.YouTubePlayer

/**
 * Receives callbacks from a [YouTubePlayer].
 */
interface YouTubePlayerListener {
    /**
     * Time values here and in onVideoDuration are Floats, so fractional seconds can be passed.
     */
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)

    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float)

    fun onReady(youTubePlayer: YouTubePlayer)

    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerQuality)

    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: Float)

    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState)

    fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float)

    fun onError(youTubePlayer: YouTubePlayer, error: PlayerError)

    fun onApiChange(youTubePlayer: YouTubePlayer)

    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)
}
