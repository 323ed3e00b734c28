/*
 * Keeps a running video usage amount that reset sets back to 0, logging the reset only when
 * DebugFlags.isEnabled gives a tag; attach does nothing.
 */
package unnamed;

import android.util.Log;

public final class VideoUsageTracker implements Resettable2 {
    public final Duration2 videoUsage = Units.of(0);

    @Override public final void attach(PageSource page) { }

    @Override public final void reset() {
        videoUsage.value = 0;
        final String tag = DebugFlags.isEnabled("") ? "" : null;
        if (tag != null) {
            Log.d(tag, "reset: videoUsage = 0");
        }
    }
}
