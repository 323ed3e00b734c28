package unnamed;

import java.util.HashMap;

/**
 * Collects on-device face detection timings per event type until they are summarised and logged
 * (the face detection copy of what SegmentationController does for segmentation).
 */
public final class CachedResult {
    /** Event type to the multimap (a BufferedState) of timings collected for it. */
    public final HashMap aggregates = new HashMap();
    /** Event type to the elapsed-realtime millis it was last logged at. */
    public final HashMap lastLogTimes = new HashMap();
    /** The shortest time between two logs of one event type. */
    public static final long MIN_LOG_INTERVAL_MS = 30_000L;

    /**
     * True when the event type was never logged or was last logged at least
     * MIN_LOG_INTERVAL_MS before now (elapsed-realtime millis).
     */
    public boolean shouldLog(Object event, long now) {
        Long last = (Long) lastLogTimes.get(event);
        return last == null || now - last >= MIN_LOG_INTERVAL_MS;
    }
}
