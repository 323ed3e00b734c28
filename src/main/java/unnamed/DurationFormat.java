package unnamed;

import java.util.Locale;

/** Durations as text for logs. */
public final class DurationFormat {
    private DurationFormat() {
    }

    /** Microseconds as "HH:MM:SS.mmm". */
    public static String formatMicros(long us) {
        long ms = us / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", ms / 3600000L, ms / 60000L % 60, ms / 1000L % 60, ms % 1000L);
    }
}
