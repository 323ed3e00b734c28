/*
 * Coalesces version bumps into at most one queued run on the executor. Each run reads the
 * AtomicReference and passes changed values to the Observer, sending ErrorHolder values to
 * onError. scheduleVersion records only versions above any seen so far. run keeps looping until
 * the version it read matches latestVersion, so bumps that arrive during delivery are handled by
 * the same run. A value equal to the last one delivered is not sent again.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// Delivers the latest value of the AtomicReference to the Observer; intermediate values may be skipped.
public final class LatestValueDispatcher implements Runnable {
    public static final Object UNSET = new Object();

    public final AtomicReference source;
    public final Executor executor;
    public final Observer listener;
    /**
     * Checked under the lock; once false, no runs are scheduled, and a run already in progress
     * stops after its current delivery.
     */
    public final AtomicBoolean active = new AtomicBoolean(true);
    // highest version requested so far; guarded by 'this'
    public int latestVersion = -1;
    // true while a run is queued on the executor or running; guarded by 'this'
    public boolean scheduled = false;
    /**
     * Sentinel that equals nothing else, so the first value is always delivered, even null.
     */
    public Object lastDelivered = UNSET;

    public LatestValueDispatcher(AtomicReference source, Executor executor, Observer listener) {
        this.source = source;
        this.executor = executor;
        this.listener = listener;
    }

    public final void scheduleVersion(int version) {
        synchronized (this) {
            if (!active.get()) return;
            // Stale or repeated versions are ignored: with latestVersion 5, calls with 5 or 3 do
            // nothing.
            if (version <= latestVersion) return;
            latestVersion = version;
            // A run is already pending and will pick up the new latestVersion, so no second task
            // is queued.
            if (scheduled) return;
            scheduled = true;
        }
        try {
            executor.execute(this);
        } catch (Throwable t) {
            synchronized (this) {
                scheduled = false;
            }
        }
    }

    @Override
    public final void run() {
        boolean more;
        Object value;
        int version;
        synchronized (this) {
            if (!active.get()) {
                scheduled = false;
                return;
            }
            more = true;
            value = source.get();
            version = latestVersion;
        }
        do {
            // lastDelivered is read and written only inside run, which never runs twice at once
            // because scheduled stays true throughout.
            if (!Objects.equals(lastDelivered, value)) {
                lastDelivered = value;
                if (value instanceof ErrorHolder) {
                    listener.onError(((ErrorHolder) value).error);
                } else {
                    listener.onNext(value);
                }
            }
            synchronized (this) {
                // A bump during delivery starts another pass with a fresh read: version 3 was
                // read, latestVersion is now 4, so the loop repeats.
                if (version != latestVersion && active.get()) {
                    value = source.get();
                    version = latestVersion;
                } else {
                    more = false;
                    scheduled = false;
                }
            }
        } while (more);
    }
}
