/*
 * Pairs a playback speed factor with its display label, which default to 1 and empty.
 */
package app.player.subscriber

class PlaybackSpeed(
    val speed: Float? = 1f,
    val label: String? = ""
)
