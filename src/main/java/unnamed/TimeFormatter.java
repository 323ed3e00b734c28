package unnamed;

import java.util.Locale;

/**
 * Times for logs.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** A time in microseconds as "hh:mm:ss.mmm". */
    public static String format(long timeUs) {
        long ms = timeUs / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", ms / 3_600_000L, ms / 60_000L % 60L, ms / 1000L % 60L, ms % 1000L);
    }
}
