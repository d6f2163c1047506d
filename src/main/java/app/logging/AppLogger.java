package app.logging;

import android.os.Build;
import android.util.Log;

/**
 * Logger for debug and error messages. Every log tag gets the prefix "TRuntime.".
 * A message is only written when its tag is loggable at the message's level.
 */
public final class AppLogger {

    private AppLogger() {
    }

    /**
     * Formats message with arg1 only when the tag is loggable at DEBUG, so disabled logging skips
     * the formatting cost. A format string that does not match its arguments throws from
     * String.format.
     */
    public static void logDebug(String tag, String message, Object arg1) {
        String logTag = AppLogger.buildTag(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(message, arg1));
        }
    }

    /**
     * Varargs form of logDebug. The args fill the format specifiers in order.
     */
    public static void logDebugArgs(String tag, String message, Object... args) {
        String logTag = AppLogger.buildTag(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(message, args));
        }
    }

    /**
     * Logs message as is, without formatting, under the tag "TRuntime.AppLogger" when that tag is
     * loggable at DEBUG.
     */
    public static void d(String message) {
        String logTag = AppLogger.buildTag("AppLogger");
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, message);
        }
    }

    /**
     * The message is logged as is, without formatting.
     */
    public static void logError(String tag, String message, Exception e) {
        String logTag = AppLogger.buildTag(tag);
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, e);
        }
    }

    /**
     * Example: below API 26, tag "VeryLongComponentName" becomes "TRuntime.VeryLongCompon", which
     * is the 9 prefix characters plus 14 more. Tags that share their first 14 characters then
     * collide. A null tag throws from concat.
     */
    public static String buildTag(final String tag) {
        String prefix = "TRuntime.";
        String logTag = prefix.concat(tag);

        // This check is needed for backward compatibility for
        // devices with API level lower than android O (26).
        // Android limits the max tag length of 23 characters.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            logTag = logTag.length() > 23 ? logTag.substring(0, 23) : logTag;
        }

        return logTag;
    }
}
