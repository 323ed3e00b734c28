package unnamed;

import java.util.Locale;

/** Editor timecodes. */
public final class TimeFormat {
    private TimeFormat() {
    }

    /**
     * "MM:SS:FF": minutes, seconds and the frame within the second at fps (30 when fps is not
     * positive). 65.5 s at 30 fps gives "01:05:15".
     */
    public static String format(long timeUs, int fps) {
        int rate = fps > 0 ? fps : 30;
        long seconds = timeUs / 1000000L;
        long frame = (timeUs % 1000000L) * rate / 1000000L;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 60L, seconds % 60L, frame);
    }
}
