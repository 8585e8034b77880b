// Stand-in for the android-youtube-player library's player interface (not served by any
// registry): the commands the app's YouTube controls send. Nothing plays on this machine.
package player

import youtube.listener.YouTubePlayerListener

interface YouTubePlayer {
    fun loadVideo(videoId: String, startSeconds: Float)
    fun play()
    fun pause()
    fun seekTo(time: Float)
    fun setPlaybackRate(rate: Float)
    fun addListener(listener: YouTubePlayerListener): Boolean
    fun removeListener(listener: YouTubePlayerListener): Boolean
}
