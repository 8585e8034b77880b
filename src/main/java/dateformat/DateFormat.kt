/*
 * Reads server timestamps as GMT and rewrites them in the device's time zone, using the app's date
 * or time pattern.
 */
package dateformat

import android.content.Context
import app.util.DateTimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** How the server writes a time: ISO 8601 in GMT. */
private const val SERVER_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/** A server time as the app shows a date ("05 Jan 2026"); text that does not parse stays as it is. */
fun formatDate(time: String?, context: Context): String = reformat(time, DateTimeUtils.dateFormat)

/** A server time as the app shows a time of day ("04:30 PM"). */
fun formatTime(time: String?, context: Context): String = reformat(time, DateTimeUtils.timeFormat)

private fun reformat(time: String?, pattern: String): String {
    if (time == null) return ""
    return try {
        // Z is a literal in the pattern, not parsed as a zone, so GMT is set by hand. For example,
        // 11:00:00.000Z shows as 16:30 on a device five and a half hours ahead.
        val server = SimpleDateFormat(SERVER_TIME_FORMAT, Locale.getDefault())
        server.timeZone = TimeZone.getTimeZone("GMT")
        SimpleDateFormat(pattern, Locale.getDefault()).format(server.parse(time)!!)
    } catch (e: ParseException) {
        time
    }
}
