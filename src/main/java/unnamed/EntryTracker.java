package unnamed;

import android.util.SparseArray;

import java.util.ArrayDeque;

/**
 * Passes the frames composed for a video graph on to its consumer, oldest first, one at a time,
 * and remembers how to give each frame back to its source (by texture id) once the consumer has
 * used it.
 */
public final class EntryTracker {
    public boolean released;
    public final ArrayDeque<TimedEntry> pendingEntries = new ArrayDeque<>();
    public final SparseArray<TimedKey> entriesByKey = new SparseArray<>();
    public EntryConsumer consumer;

    /** Hands the oldest waiting frame to the consumer, if there is one and it takes it. */
    public synchronized void update() {
        TimedEntry next = this.pendingEntries.peek();
        if (next == null || this.consumer == null || this.released) {
            return;
        }
        if (this.consumer.queue(next.entry.key, next.time)) {
            this.pendingEntries.remove();
        }
    }
}
