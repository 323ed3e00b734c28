/*
 * Logging helpers that add the "TRuntime." prefix to each tag, and write a message only when
 * Log.isLoggable allows that level for the prefixed tag.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public abstract class DebugLog {

        public static void logDebug (String tag, String message, Object arg) {
        String realTag = tagFor(tag);
        // Level 3 is Log.DEBUG and level 6 is Log.ERROR.
        if (Log.isLoggable(realTag, 3))
            Log.d(realTag, String.format(message, arg));
    }

        public static void logError (String tag, String message, Exception error) {
        String realTag = tagFor(tag);
        if (Log.isLoggable(realTag, 6))
            Log.e(realTag, message, error);
    }

    /** Whether debug logging is on for tag. */
    public static boolean isEnabled(String tag) {
        // Unlike the loggers, this checks the tag as given, without the prefix.
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static String tagFor (String tag) {
        String realTag = "TRuntime.".concat(tag);
        // Before API 26, a tag longer than 23 characters is cut to 23, the length older releases
        // accept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            if (realTag.length() > 23)
                realTag = realTag.substring(0, 23);
        return realTag;
    }

}
