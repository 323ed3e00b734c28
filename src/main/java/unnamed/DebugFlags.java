package unnamed;

import android.util.Log;

/** Tagged logs and whether they are shown. */
public final class DebugFlags {
    private static final String TAG = "Dranotix";
    /** Whether the app runs with debug behaviour on. */
    public static final FlagCache enabled = FlagsHolder.register("debug.enabled", Boolean.FALSE);

    /** Logs at debug level. */
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /** Same as {@link #debug(String, String)}. */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs at info level. */
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /** Logs at warning level. */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs at warning level with the failure. */
    public static void logWarning(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** Logs at error level with the failure. */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Same as {@link #error(String, String, Throwable)}. */
    public static void errorWithCause(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Same as {@link #error(String, String, Throwable)}. */
    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Whether debug logs of the tag are shown. */
    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    /** Same as {@link #isDebugEnabled(String)}. */
    public static boolean isEnabled(String tag) {
        return isDebugEnabled(tag);
    }

    /** Whether debug logs are shown. */
    public static boolean isLoggable() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    /** Whether warning logs are shown. */
    public static boolean isWarnLoggable() {
        return Log.isLoggable(TAG, Log.WARN);
    }

}
