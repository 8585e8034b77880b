// Stand-in for the android-youtube-player library's player states (not served by any registry).
package player

enum class PlayerState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }
