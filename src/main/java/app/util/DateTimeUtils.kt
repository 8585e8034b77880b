/*
 * Converts between epoch millis, date strings in caller-given patterns, and GMT versus device-zone
 * wall time, building a fresh SimpleDateFormat on every call. The mutable dateFormat and
 * timeFormat fields are shared global state. Every method that formats a combined or day-level
 * value reads them, so changing them changes the output app-wide. Combined outputs are built from
 * string-resource templates fetched through the application context, which must already be
 * initialized. Most methods catch the exception and return null on bad input or bad patterns. A
 * few return the input unchanged, and some let the exception escape.
 */
package app.util

import android.util.Log
import co.classplus.app.ClassplusApplication
import co.rios.aeqhq.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {
    /**
     * dateFormat and timeFormat can be reassigned at runtime. DEFAULT_DATE_FORMAT holds the
     * starting value of dateFormat, so it can be used to restore it.
     */
    var dateFormat = "dd MMM yyyy"
    var timeFormat = "hh:mm aa"
    const val DEFAULT_DATE_FORMAT = "dd MMM yyyy"

    /** Reads a GMT date in fromFormat and writes it in local time in toFormat; a date that does not parse stays as it is. */
    fun convertFormatFromGmt(date: String?, fromFormat: String, toFormat: String): String {
        // A null input gives "" here, unlike most other methods in this object, which give null.
        if (date == null) return ""
        return try {
            val input = SimpleDateFormat(fromFormat, Locale.getDefault())
            input.timeZone = TimeZone.getTimeZone("GMT")
            // Only ParseException is caught. An invalid fromFormat or toFormat pattern throws
            // IllegalArgumentException to the caller.
            SimpleDateFormat(toFormat, Locale.getDefault()).format(input.parse(date)!!)
        } catch (e: ParseException) {
            date
        }
    }

    /**
     * Returns null if formatting fails; output follows the comma_separated_full_date_time string
     * with date and time parts.
     */
    fun formatMillis(timeInMillis: Long): String? {
        // The Calendar only turns the millis into a Date. Formatting happens in the device zone
        // set below.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis

        var formattedDate: String? = null
        try {
            val dateSdf = SimpleDateFormat(dateFormat, Locale.getDefault())
            val timeSdf = SimpleDateFormat(timeFormat, Locale.getDefault())

            // Set the time zone
            dateSdf.timeZone = TimeZone.getDefault()
            timeSdf.timeZone = TimeZone.getDefault()

            formattedDate = String.format(
                ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                dateSdf.format(calendar.time),
                timeSdf.format(calendar.time)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formattedDate
    }

    /**
     * There is no zone set, so the output is in the device zone.
     */
    fun formatDate(date: Date?, targetFormat: String): String? {
        var formattedDate: String? = null
        try {
            val targetDateFormatSdf = SimpleDateFormat(targetFormat, Locale.getDefault())
            formattedDate = targetDateFormatSdf.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            // If date is null or the pattern is invalid, falls back to date.toString(), which
            // yields "null" for a null date.
            formattedDate = date.toString()
        }
        return formattedDate
    }

    /**
     * Example: "02:30 PM" becomes "14:30:00"; input that does not parse is returned unchanged.
     */
    fun to24HourTime(timeStr: String): String {
        // The input pattern uses the 12-hour clock, so a value such as "14:30" fails to parse and
        // is logged through ErrorLogger.
        val inputFormat: SimpleDateFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        val outputFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return try {
            val date = inputFormat.parse(timeStr)
            outputFormat.format(date)
        } catch (e: java.lang.Exception) {
            ErrorLogger.logException(e)
            timeStr
        }
    }

    /**
     * A null dateTimePattern makes the SimpleDateFormat constructor throw, and the result is null.
     */
    fun formatMillisWith(timeInMillis: Long, dateTimePattern: String?): String? {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis

        var formattedDate: String? = null
        try {
            val sdf = SimpleDateFormat(dateTimePattern, Locale.getDefault())
            sdf.timeZone = TimeZone.getDefault()

            formattedDate = sdf.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formattedDate
    }

    /**
     * Parses utcTime with currentDateFormat and re-renders it as the combined template using the
     * current dateFormat and timeFormat. Returns null on a null or unparsable input.
     */
    fun formatCombinedDateTime(utcTime: String?, currentDateFormat: String): String? {
        var formattedTime: String? = null
        try {
            val inputDateFormat = SimpleDateFormat(currentDateFormat, Locale.getDefault())

            val inputDateFormatInDate = SimpleDateFormat(dateFormat, Locale.getDefault())
            val inputTimeFormatInTime = SimpleDateFormat(timeFormat, Locale.getDefault())

            // Parses in the device time zone, not UTC, despite the parameter name.
            val date = inputDateFormat.parse(utcTime)

            formattedTime = String.format(
                ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                inputDateFormatInDate.format(date),
                inputTimeFormatInTime.format(date)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formattedTime
    }

    /**
     * A null pattern throws from the SimpleDateFormat constructor, and the exception is not
     * caught.
     */
    fun getDayIndex(dateStr: String?, pattern: String?): Int {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())

        // A null dateStr leaves the calendar at the current time, giving today's index; an
        // unparsable string throws.
        val sDate: Date? = if (dateStr != null) sdf.parse(dateStr) else null

        // Create a Calendar object and set it to the parsed date
        val calendar = Calendar.getInstance()
        if (sDate != null) {
            calendar.time = sDate
        }

        // Get the day index (0 for Sunday, 1 for Monday, ..., 6 for Saturday)
        return toWeekIndex(calendar.get(Calendar.DAY_OF_WEEK))
    }

    /**
     * Maps Calendar.SUNDAY..SATURDAY (1..7) to 0..6. Example: MONDAY (2) gives 1, SATURDAY (7)
     * gives 6.
     */
    fun toWeekIndex(calendarDay: Int): Int {
        if (calendarDay == Calendar.SUNDAY) return 0
        // For example, TUESDAY (3) gives (3 - 2 + 1) % 7 = 2, and SATURDAY (7) gives 6.
        return (calendarDay - 2 + 1) % 7
    }

    /**
     * Returns today in the device zone, formatted with the current dateFormat.
     */
    fun getCurrentDate(): String {
        val date = Date()
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        return simpleDateFormat.format(date)
    }

    fun parseToCalendar(dateString: String?, currentDateFormat: String): Calendar? {
        var calendar: Calendar? = null
        try {
            val format = SimpleDateFormat(currentDateFormat, Locale.getDefault())
            // A null or unparsable string lands in the catch and null is returned.
            val date = format.parse(dateString)
            calendar = Calendar.getInstance()
            // The Calendar is in the device zone, matching how the string was parsed.
            calendar.time = date
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendar
    }

    fun parseGmtCalendar(dateString: String?, utcFormat: String?): Calendar? {
        var calendar: Calendar? = null
        try {
            val format = SimpleDateFormat(utcFormat, Locale.getDefault())
            // Input is read as GMT; the returned Calendar uses the default time zone for its
            // fields.
            format.timeZone = TimeZone.getTimeZone("GMT")
            val date = format.parse(dateString)
            calendar = Calendar.getInstance()
            calendar.time = date
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendar
    }

    /**
     * Parsing and formatting both use the device zone, so only the layout changes and the
     * wall-clock values stay the same. For example, "14:30" with "HH:mm" to "hh:mm aa" gives
     * "02:30 PM". Returns null on failure.
     */
    fun convertDateFormat(
        currentDateTime: String?,
        currentDateFormat: String,
        targetDateFormat: String,
    ): String? {
        try {
            val currentFormatDate = SimpleDateFormat(currentDateFormat, Locale.getDefault())
            return SimpleDateFormat(targetDateFormat, Locale.getDefault()).format(
                currentFormatDate.parse(
                    currentDateTime
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun convertFormatToGmt(
        dateTime: String?,
        currentFormat: String,
        targetFormat: String,
    ): String? {
        var formattedDateTime: String? = null
        try {
            val currentSdf = SimpleDateFormat(currentFormat, Locale.getDefault())
            // Reads the input as local time and writes it out as GMT. Example: 10:00 at UTC+5:30
            // becomes 04:30.
            currentSdf.timeZone = TimeZone.getDefault()

            val inputGmtFormat = SimpleDateFormat(targetFormat, Locale.getDefault())
            inputGmtFormat.timeZone = TimeZone.getTimeZone("GMT")

            val date = currentSdf.parse(dateTime)
            // Returns null when dateTime is null or does not match currentFormat.
            formattedDateTime = inputGmtFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formattedDateTime
    }

    fun convertGmtToLocal(
        dateTime: String?,
        currentDateFormat: String,
        targetDateFormat: String,
    ): String? {
        var formattedDateTime: String? = null
        try {
            val gmtFormat = SimpleDateFormat(currentDateFormat, Locale.getDefault())
            // Reverse of convertFormatToGmt: input is read as GMT, then formatted in the device
            // zone.
            gmtFormat.timeZone = TimeZone.getTimeZone("GMT")

            val localFormat = SimpleDateFormat(targetDateFormat, Locale.getDefault())

            val date = gmtFormat.parse(dateTime)

            // Set the time zone to local
            localFormat.timeZone = TimeZone.getDefault()
            formattedDateTime = localFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formattedDateTime
    }

    /**
     * Returns null when utcTime is null or does not match currentDateFormat. Otherwise it returns
     * the combined local date and time.
     */
    fun parseUtcToLocal(utcTime: String?, currentDateFormat: String): String? {
        var formattedTime: String? = null
        try {
            val utcSimpleDateFormat = SimpleDateFormat(currentDateFormat, Locale.getDefault())
            // Reads GMT input and formats date and time separately in local time using dateFormat
            // and timeFormat.
            utcSimpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")

            val inputFormatInDate = SimpleDateFormat(dateFormat, Locale.getDefault())
            val inputFormatInTime = SimpleDateFormat(timeFormat, Locale.getDefault())

            val date = utcSimpleDateFormat.parse(utcTime)

            // Set the time zone to local
            inputFormatInDate.timeZone = TimeZone.getDefault()
            inputFormatInTime.timeZone = TimeZone.getDefault()

            formattedTime = String.format(
                ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                inputFormatInDate.format(date),
                inputFormatInTime.format(date)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formattedTime
    }

    /**
     * Same steps as formatMillis, but fills the combined_full_date_at_time_format template instead
     * of the comma-separated one.
     */
    fun formatMillisLocalized(timeInMillis: Long): String? {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis

        var formattedDate: String? = null
        try {
            val dateSdf = SimpleDateFormat(dateFormat, Locale.getDefault())
            val timeSdf = SimpleDateFormat(timeFormat, Locale.getDefault())

            dateSdf.timeZone = TimeZone.getDefault()
            timeSdf.timeZone = TimeZone.getDefault()

            formattedDate = String.format(
                ClassplusApplication.context.getString(R.string.combined_full_date_at_time_format),
                dateSdf.format(calendar.time),
                timeSdf.format(calendar.time)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formattedDate
    }

    /**
     * With the default fields, the two arguments are "dd MMM yyyy" and "hh:mm aa" placed into the
     * template.
     */
    fun getDateTimePattern(): String {
        // Returns the combined pattern itself, built from dateFormat and timeFormat with the same
        // template used for display.
        return String.format(
            ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
            dateFormat,
            timeFormat
        )
    }

    @Throws(ParseException::class)
    fun parseIsoToMillis(isoDateString: String?): Long {
        // The trailing 'Z' is a literal, so the string is parsed in the device zone rather than
        // UTC.
        val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

        // On a string that does not match, parse throws ParseException, which the @Throws
        // annotation declares to Java callers.
        val date = isoDateString?.let { iso8601Format.parse(it) }

        // A null input throws here rather than returning a value.
        return (date as Date).time
    }

    fun timeToSeconds(timeString: String?): Int? {
        // Tried in order with strict parsing; the first format that parses wins. Example:
        // "01:02:03" gives 3723.
        val formats = arrayOf("HH:mm:ss", "hh:mm aa", DateTimeUtils.timeFormat)

        val calendar = Calendar.getInstance()
        for (fmt in formats) {
            val sdf = SimpleDateFormat(fmt, Locale.getDefault()).apply {
                isLenient = false
            }
            try {
                sdf.parse(timeString ?: "")?.let { date ->
                    calendar.time = date
                    // The parse and the Calendar both use the device zone, so the fields come back
                    // as the wall-clock values written in the string.
                    return (calendar[Calendar.HOUR_OF_DAY] * 3600) +
                            (calendar[Calendar.MINUTE] * 60) +
                            calendar[Calendar.SECOND]
                }
            }catch (e : Exception){
                // A failed format is only logged, and the loop moves on to the next pattern.
                Log.e("TAGG", "timeToSeconds: ${e.toString()}")
            }
        }

        // Null when no format matches, including for a null or empty string.
        return null
    }




}
