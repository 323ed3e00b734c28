/*
 * Formats and writes Android log messages, and turns a camera capture-mode bit mask into readable
 * text. Every log method holds LOCK while it formats and writes, and formatMessage takes the same
 * lock again. This works because Java monitors are reentrant. An attached throwable is added below
 * the message, indented, as a full stack trace or as a one-line note when any cause is an
 * UnknownHostException.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class LogUtil {
    public static final Object LOCK = new Object();

    /**
     * Bit 4 is listed first, then bit 1, then bit 2, joined by "|". Mode 7 gives
     * "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE", mode 0 gives an empty string, and other bits are
     * ignored.
     */
    public static String captureModeToString(int mode) {
        ArrayList arrayList = new ArrayList<>();
        if ((mode & 4) != 0) {
            arrayList.add("IMAGE_CAPTURE");
        }
        if ((mode & 1) != 0) {
            arrayList.add("PREVIEW");
        }
        if ((mode & 2) != 0) {
            arrayList.add("VIDEO_CAPTURE");
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            sb.append((CharSequence) it.next());
            if (it.hasNext()) {
                sb.append((CharSequence) "|");
            }
        }
        return sb.toString();
    }

    public static String formatMessage(String message, Throwable throwable) {
        String details;
        if (throwable == null) {
            details = null;
        } else {
            // The cause chain is walked from the throwable itself. The short text is used if any
            // cause is an UnknownHostException; otherwise the full trace is used, with tabs turned
            // into four spaces.
            synchronized (LOCK) {
                Throwable cause = throwable;
                // network failures are reported briefly instead of with a full stack trace
                while (true) {
                    if (cause == null) {
                        details = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                        break;
                    } else if (cause instanceof UnknownHostException) {
                        details = "UnknownHostException (no network)";
                        break;
                    } else {
                        cause = cause.getCause();
                    }
                }
            }
        }
        // With no throwable, or empty details, the message is returned as it is.
        if (TextUtils.isEmpty(details)) {
            return message;
        }
        // Every line of the details is indented by two spaces under the message, and a newline is
        // added at the end.
        return StringBuilders.startWith(message, "\n  ").append(details.replace("\n", "\n  ")).append('\n').toString();
    }

    public static void debug(String tag, String message) {
        synchronized (LOCK) {
            Log.d(tag, formatMessage(message, null));
        }
    }

    public static void error(String tag, String message) {
        synchronized (LOCK) {
            Log.e(tag, formatMessage(message, null));
        }
    }

    public static void info(String tag, String message) {
        synchronized (LOCK) {
            Log.i(tag, formatMessage(message, null));
        }
    }

    public static void warn(String tag, String message) {
        synchronized (LOCK) {
            Log.w(tag, formatMessage(message, null));
        }
    }

    public static void debug(String tag, String message, Exception exc) {
        synchronized (LOCK) {
            Log.d(tag, formatMessage(message, exc));
        }
    }

    public static void error(String tag, String message, Throwable th) {
        synchronized (LOCK) {
            Log.e(tag, formatMessage(message, th));
        }
    }

    public static void warn(String tag, String message, Throwable th) {
        synchronized (LOCK) {
            Log.w(tag, formatMessage(message, th));
        }
    }
}
