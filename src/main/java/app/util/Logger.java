/*
 * Static helpers that forward messages to android.util.Log at debug, verbose, info and error
 * levels.
 */
package app.util;

import android.util.Log;

/**
 * Thin wrapper around {@link Log}; error calls with a null message are skipped.
 */

public class Logger {
    /**
     * The format argument is passed to Log as the tag; it is not used as a format string.
     */
    public static void debug(String format, String message) {
        Log.d(format, message);
    }

    public static void verbose(String format, String message) {
        Log.v(format, message);
    }

    public static void info(String format, String message) {
        Log.i(format, message);
    }

    public static void error(String format, String message) {
        if(message != null) {
            Log.e(format, message);
        }
    }

    /**
     * The throwable is logged only together with a non-null message, so a null message drops it as
     * well.
     */
    public static void errorWithThrowable(String format, String message, Throwable throwable) {
        if(message != null) {
            Log.e(format, message, throwable);
        }
    }

}
