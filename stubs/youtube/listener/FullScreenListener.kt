// Stand-in for the android-youtube-player library's full-screen listener (not served by any
// registry): told when the player view enters or leaves full screen.
package youtube.listener

interface FullScreenListener {
    fun onEnterFullScreen()
    fun onExitFullScreen()
}
