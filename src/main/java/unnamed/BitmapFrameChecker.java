package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;

// Warns at most once every five seconds when five Bitmap frames arrive
// within five seconds.
public final class BitmapFrameChecker {
    public static final TagLogger logger = new TagLogger("StreamingFormatChecker");

    // Times of the most recent Bitmap frames, oldest first, at most five.
    public final LinkedList frameTimestamps = new LinkedList();

    // When the warning was last logged; -1 if never.
    public long lastWarningTimeMs;

    public BitmapFrameChecker() {
        super();
        this.lastWarningTimeMs = -1L;
    }

    public final void checkFrame(FrameInfo image) {
        // Only Bitmap input, marked by -1, is tracked.
        if (image.format != -1) {
            return;
        }

        long nowMs = SystemClock.elapsedRealtime();

        frameTimestamps.add(nowMs);
        // Keeps only the five newest timestamps.
        if (frameTimestamps.size() > 5) {
            frameTimestamps.removeFirst();
        }

        if (frameTimestamps.size() == 5) {
            Long oldestMs = (Long) frameTimestamps.peekFirst();
            // Never null here, since the list holds five entries.
            Preconditions2.checkNotNull(oldestMs);
            // Five frames in under five seconds trigger a warning; example: frames at 0, 1, 2, 3
            // and 4.9 s.
            if (nowMs - oldestMs < 5000L
                    && (lastWarningTimeMs == -1L || nowMs - lastWarningTimeMs >= 5000L)) {
                lastWarningTimeMs = nowMs;
                // Level 5 is Log.WARN.
                if (Log.isLoggable(logger.tag, 5)) {
                    String msg = "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.";
                    String prefix = logger.prefix;
                    Log.w("StreamingFormatChecker", prefix != null ? prefix.concat(msg) : msg);
                }
            }
        }
    }
}
