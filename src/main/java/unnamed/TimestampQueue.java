package unnamed;

import java.util.ArrayDeque;

/**
 * Values that take effect from a timestamp on, oldest first. Timestamps must not go down; adding
 * one at or below the newest drops the values queued from it on.
 */
public final class TimestampQueue {
    private final ArrayDeque<Long> timestamps = new ArrayDeque<>();
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    public final synchronized void add(long timestamp, Object value) {
        while (!timestamps.isEmpty() && timestamp <= timestamps.peekLast()) {
            timestamps.pollLast();
            values.pollLast();
        }
        timestamps.addLast(timestamp);
        values.addLast(value);
    }

    public final synchronized int size() {
        return values.size();
    }

    /** Removes and returns the oldest value, or null when empty. */
    public final synchronized Object pollFirst() {
        timestamps.pollFirst();
        return values.pollFirst();
    }

    /**
     * Removes the values due at or before timestamp and returns the newest of them, or null when
     * none is due.
     */
    public final synchronized Object pollFloor(long timestamp) {
        Object result = null;
        while (!timestamps.isEmpty() && timestamps.peekFirst() <= timestamp) {
            timestamps.pollFirst();
            result = values.pollFirst();
        }
        return result;
    }
}
