/*
 * Formats a count of seconds as M:SS, or as H:MM:SS from 60 minutes up. For example, 3725.9 gives
 * "1:02:05".
 */
package app.duration

import android.annotation.SuppressLint

@SuppressLint("DefaultLocale")
fun formatDuration(duration: Float): String {
    val timesMax = 60f
    val mins = (duration / timesMax).toInt()
    val seconds = (duration % timesMax).toInt()
    return if (mins >= 60) {
        val hours: Int = mins / 60
        val remainingMins = mins % 60
        String.format("%d:%02d:%02d", hours, remainingMins, seconds)
    } else {
        String.format("%d:%02d", mins, seconds)
    }
}
