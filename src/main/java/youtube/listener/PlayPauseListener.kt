/*
 * Two-method callback for play and pause events, with no arguments.
 */
package youtube.listener

interface PlayPauseListener {
    fun onPlay()

    fun onPause()
}
