package co.classplus.app.utils;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** String helpers: emptiness, search matching, ids joined for a query, times and video ids. */
public final class StringUtils {

    /**
     * The id is the 11 characters after youtu.be/, watch?v= (v may follow other parameters),
     * embed/, live/, shorts/ or v/. Because find() is used, text may come before and after the
     * match.
     */
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|live/|shorts/|v/))([A-Za-z0-9_-]{11})");

    private StringUtils() {
    }

    public static boolean isTextNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** True when the text contains the query, ignoring case; an empty query matches everything. */
    public static boolean matches(String text, String query) {
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        // Locale.ROOT makes case folding the same on every device; a Turkish default locale would
        // lower "I" to a dotless i.
        return text != null && text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    /** The current time in UTC in the given pattern. */
    public static String getCurrentTimeInUtc(String pattern) {
        // Locale.ENGLISH keeps digits and names in English whatever the device language is.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** "7" gives "07"; two or more digits are kept. */
    public static String padTwoDigits(String value) {
        // Only a single character is padded: null, "" and "123" come back as given.
        return value != null && value.length() == 1 ? "0" + value : value;
    }

    /** The 11-character id in a YouTube watch, short, embed or live link; null when there is none. */
    public static String getYoutubeVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = YOUTUBE_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The ids joined by commas, e.g. [1, 2] gives "1,2"; null for no ids. */
    public static String formatIdSet(Collection<?> ids) {
        if (ids == null || ids.isEmpty()) {
            return null;
        }
        return TextUtils.join(",", ids);
    }

    /** "3 batches": how many batches a filter sheet has ticked. */
    public static String formatBatchCount(android.content.Context context, int count) {
        // count is passed twice: once to pick the plural form, and once to fill the number into
        // the text.
        return context.getResources().getQuantityString(co.rios.aeqhq.R.plurals.x_batch, count, count);
    }

    /** "3 courses": how many courses a filter sheet has ticked. */
    public static String formatCourseCount(android.content.Context context, int count) {
        return context.getResources().getQuantityString(co.rios.aeqhq.R.plurals.x_course, count, count);
    }

    /** The text with the insert put at the index. */
    public static String insertAt(String text, String insert, int index) {
        // index must lie from 0 to text.length(), or StringBuilder throws. For example, ("abcd",
        // "-", 2) gives "ab-cd".
        return new StringBuilder(text).insert(index, insert).toString();
    }

    /** The body of a signed upload URL request: the file's content type, how many URLs, and
     * whether the upload is a profile picture. */
    public static JsonObject getSignedUrlRequestBody(String contentType, int count, boolean profileUpload) {
        JsonObject body = new JsonObject();
        body.addProperty("contentType", contentType);
        body.addProperty("count", count);
        body.addProperty("isProfile", profileUpload);
        return body;
    }
    /** The text read with the pattern, or null when it does not parse. */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // The text is read in the device's time zone and leniently: out-of-range fields roll
            // over, and text after the pattern is ignored.
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** The text, a date and time in India's time zone, read with the pattern; null when it does not parse. */
    public static Date getDateInstanceFromIstString(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // The zone only fixes how the text is read: "10:00" in India is 04:30 UTC in the returned
        // instant.
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            return format.parse(text);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** The tags' names joined with ", "; "" for none. */
    public static String joinTags(Collection<? extends co.classplus.app.data.model.base.NameId> tags) {
        if (tags == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (co.classplus.app.data.model.base.NameId tag : tags) {
            if (tag == null || tag.getName() == null) continue;
            if (out.length() > 0) out.append(", ");
            out.append(tag.getName());
        }
        return out.toString();
    }

    /** A weekday's name for a day number, 0 for Sunday to 6 for Saturday; "" for any other number. */
    public static String getDayName(android.content.Context context, int day) {
        String[] names = new java.text.DateFormatSymbols(Locale.getDefault()).getWeekdays();
        // getWeekdays() leaves index 0 empty and puts Sunday at 1, hence day + 1.
        return day >= 0 && day <= 6 ? names[day + 1] : "";
    }

    /** As formatDuration(seconds); the rows that pass their context get the same text. */
    public static String formatDuration(String seconds, android.content.Context context) {
        return formatDuration(seconds);
    }

    /** A duration in seconds as "1h 2m 5s" (zero leading units left out); the text as given when it is not a number. */
    public static String formatDuration(String seconds) {
        long total;
        try {
            // The text is read as a double so "65.9" works, then truncated to 65. Null or
            // non-numeric text comes back as given.
            total = (long) Double.parseDouble(seconds.trim());
        } catch (RuntimeException e) {
            return seconds;
        }
        // 3725 gives h = 1, m = 2, s = 5. Units are not zero-padded, so 62 gives "1m 2s".
        long h = total / 3600, m = (total % 3600) / 60, s = total % 60;
        if (h > 0) return h + "h " + m + "m " + s + "s";
        if (m > 0) return m + "m " + s + "s";
        return s + "s";
    }

    /** A 24-hour "HH:mm:ss" (or "HH:mm") time as "hh:mm AM"; the text as given when it doesn't parse. */
    public static String formatTime(String time) {
        Date date = parseTime(time);
        return date == null ? time : new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
    }

    /** A 24-hour time moved on by the given hours, in "HH:mm:ss"; the text as given when it doesn't parse. */
    public static String incrementTime(String time, int hours) {
        Date date = parseTime(time);
        if (date == null) return time;
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        // Only the time of day is kept, so hours past midnight wrap: "23:00:00" plus 2 gives
        // "01:00:00".
        calendar.add(java.util.Calendar.HOUR_OF_DAY, hours);
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(calendar.getTime());
    }

    private static Date parseTime(String time) {
        if (TextUtils.isEmpty(time)) return null;
        // "HH:mm:ss" must be tried first: "HH:mm" would accept "09:30:15" by ignoring the tail,
        // and the seconds would be lost.
        for (String pattern : new String[]{"HH:mm:ss", "HH:mm"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(time);
            } catch (java.text.ParseException ignored) {
            }
        }
        return null;
    }

    /** The tags' names joined by commas: "Maths, Algebra"; "" for none. */
    public static String formatTags(java.util.List<co.classplus.app.data.model.base.NameId> tags) {
        if (tags == null) return "";
        StringBuilder text = new StringBuilder();
        for (co.classplus.app.data.model.base.NameId tag : tags) {
            if (tag == null || TextUtils.isEmpty(tag.getName())) continue;
            if (text.length() > 0) text.append(", ");
            text.append(tag.getName());
        }
        return text.toString();
    }

    /**
     * The amount a student pays for an instalment: a tax of type 1 (exclusive) is added on top as
     * taxValue percent; any other type is already inside the amount.
     */
    public static float calculateAmountWithTax(float amount, int taxType, float taxValue) {
        if (taxType == 1 && taxValue > 0) {
            // For example, 1000 with taxValue 18 gives 1180. A zero or negative taxValue leaves
            // the amount unchanged.
            return amount + amount * taxValue / 100f;
        }
        return amount;
    }

    /** Milliseconds as "minutes:seconds" ("1:5" for 65000); mode is the caller's display mode. */
    public static String getMillisToMinuteSeconds(Long millis, int mode) {
        // Only whole seconds count and nothing is zero-padded: 65000 gives "1:5", and both 999 and
        // null give "0:0".
        long total = millis == null ? 0 : millis / 1000;
        return (total / 60) + ":" + (total % 60);
    }
}
