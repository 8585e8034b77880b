package app.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Turns epoch millis and dates into the texts the screens show. */
object DateFormatter {
    const val dateFormat = "dd MMM yyyy"
    /**
     * hh is the 1-12 hour, so the a (AM/PM) marker is needed to tell morning from evening.
     */
    const val timeFormat = "hh:mm a"

    /** The millis in the pattern, by default date and time: 1700000000000 gives "14 Nov 2023, 10:13 PM" in UTC. */
    fun formatMillis(millis: Long?, format: String = "$dateFormat, $timeFormat"): String? =
        millis?.let { SimpleDateFormat(format, Locale.getDefault()).format(Date(it)) }

    /**
     * A new SimpleDateFormat per call, because one instance is not thread-safe to share.
     */
    fun formatMillisWith(millis: Long, format: String): String =
        SimpleDateFormat(format, Locale.getDefault()).format(Date(millis))

    fun convertMillisWith(millis: Long, format: String): String = formatMillisWith(millis, format)

    /** The millis as date and time in the device's own medium style. */
    fun formatMillisLocalized(millis: Long): String =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()).format(Date(millis))

    fun formatDate(date: Date, format: String): String? =
        SimpleDateFormat(format, Locale.getDefault()).format(date)

    /** The date text re-written from one pattern to another, or null when it does not parse. */
    fun convertDateFormat(date: String?, fromFormat: String, toFormat: String): String? {
        // Null and empty text give null without any parse attempt.
        if (date.isNullOrEmpty()) return null
        return try {
            // Text that does not match fromFormat throws ParseException and gives null. Lenient
            // parsing may still accept out-of-range fields, such as day 32.
            SimpleDateFormat(fromFormat, Locale.getDefault()).parse(date)
                ?.let { SimpleDateFormat(toFormat, Locale.getDefault()).format(it) }
        } catch (e: ParseException) {
            null
        }
    }
}
