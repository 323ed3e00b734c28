package unnamed;

import android.util.Log;

/**
 * The analytics log, one channel a level. Each line goes to the Android log under one tag.
 */
public final class AnalyticsLoggers {
    public static final String TAG = "AppMeasurement";

    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel timing = new Channel(Log.DEBUG);
    public final Channel info = new Channel(Log.INFO);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    /** One level of the log. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, TAG, message);
        }

        /** Logs "message, value". */
        public void log(String message, Object value) {
            Log.println(priority, TAG, message + ", " + value);
        }

        /** Logs "message, first, second". */
        public void log(Object first, Object second, String message) {
            Log.println(priority, TAG, message + ", " + first + ", " + second);
        }
    }
}
