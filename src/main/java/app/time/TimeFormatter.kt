package app.time

/** Formats a playing time for the player's clock. */
object TimeFormatter {
    /** 75.4 gives "1:15", 3725 gives "1:02:05". */
    @JvmStatic
    fun formatSeconds(seconds: Float): String {
        // Fractions are dropped, not rounded, so 75.9 seconds shows as "1:15".
        val total = seconds.toLong()
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, secs)
        else String.format("%d:%02d", minutes, secs)
    }
}
