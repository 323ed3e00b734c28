package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The replies a session waits for from one controller, by sequence number. */
public final class FutureTracker {
    private final Map<Integer, SequencedFuture> pending = new LinkedHashMap<>();
    private int nextSequenceNumber;

    /** A new reply future with the next sequence number. */
    public synchronized SequencedFuture newFuture(Object releaseResult) {
        SequencedFuture future = new SequencedFuture(nextSequenceNumber++, releaseResult);
        pending.put(future.sequenceNumber, future);
        return future;
    }

    /** Completes every waiting future with its release result. */
    public void release() {
        List<SequencedFuture> futures;
        synchronized (this) {
            futures = new ArrayList<>(pending.values());
            pending.clear();
        }
        for (SequencedFuture future : futures) {
            future.set(future.releaseResult);
        }
    }
}
