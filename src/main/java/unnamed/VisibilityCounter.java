/*
 * Counts how many entries of a track selection report isExcluded at the current elapsed-realtime
 * time. It returns the selection's length together with that count.
 */
package unnamed;

import android.os.SystemClock;

public abstract class VisibilityCounter {
    public static final Object LOCK = new Object();
    public static AudioFormatParams countVisible(PlaybackTrackSelection group) {
        // All entries are checked against this one timestamp, so each is judged at the same
        // instant.
        long rtc = SystemClock.elapsedRealtime();
        int length = group.length();
        int visibleCount = 0;
        for (int i = 0; i < length; i++) {
            // The count goes up when isExcluded returns true, whatever the variable name suggests.
            if (group.isExcluded(rtc, i)) {
                visibleCount++;
            }
        }
        return new AudioFormatParams(length, visibleCount);
    }
}
