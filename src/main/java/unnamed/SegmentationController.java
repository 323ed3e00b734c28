package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Collects on-device segmentation timings per event type until they are summarised and logged.
 */
public final class SegmentationController {
    /** Event type to the multimap (ArrayHolder) of timings collected for it. */
    public final HashMap pending = new HashMap();
    private final String id = UUID.randomUUID().toString();
    /** Event type to the elapsed-realtime millis it was last logged at. */
    public final HashMap lastLogged = new HashMap();
    /** The shortest time between two logs of one event type. */
    public static final long MIN_LOG_INTERVAL_MS = 30_000L;

    /** The id the summaries of this controller are logged under. */
    public String key() {
        return id;
    }

    /**
     * The value at the given percentile (0 to 100) of a sorted list of Long values, by nearest
     * rank: of 10, 20, 30, 40, the 50th percentile is 20 and the 100th is 40.
     */
    public static long percentile(List values, double percentile) {
        int size = values.size();
        int rank = (int) Math.ceil(percentile / 100.0d * size) - 1;
        int index = Math.max(0, Math.min(size - 1, rank));
        return (Long) values.get(index);
    }

    /**
     * True when the event type was never logged or was last logged at least
     * MIN_LOG_INTERVAL_MS before now (elapsed-realtime millis).
     */
    public boolean shouldLog(Object event, long now) {
        Long last = (Long) lastLogged.get(event);
        return last == null || now - last >= MIN_LOG_INTERVAL_MS;
    }
}
