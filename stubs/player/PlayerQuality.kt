// Stand-in for the android-youtube-player library's playback qualities (not served by any registry).
package player

enum class PlayerQuality { UNKNOWN, SMALL, MEDIUM, LARGE, HD720, HD1080, HIGH_RES, DEFAULT }
