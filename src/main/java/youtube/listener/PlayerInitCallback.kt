/*
 * Single callback that hands over a YouTubePlayer once it is available.
 */
package youtube.listener

import player.YouTubePlayer

interface PlayerInitCallback {
    fun onYouTubePlayerAvailable(youTubePlayer: YouTubePlayer)
}
