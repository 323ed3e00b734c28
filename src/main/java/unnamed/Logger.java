package unnamed;

import android.util.Log;

/**
 * Writes tagged lines to the device log.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** Same as {@link #d}. */
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    /** Same as {@link #w}. */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** A warning under the app's own tag. */
    public static void warn(String message) {
        Log.w("Dranotix", message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
