/*
 * Starts its own thread on construction, and that thread waits up to timeoutMillis on a one-count
 * latch. If the wait expires or is interrupted, it calls onTimeout on the target and sets
 * timedOut; counting the latch down in time prevents the callback.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
    public final WeakReference<TimeoutTarget> targetRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean timedOut;

    public TimeoutWatchdog(TimeoutTarget target, long timeoutMillis) {
        // Holding the target weakly lets it be collected during the wait, in which case no
        // callback runs and timedOut stays false.
        this.targetRef = new WeakReference<>(target);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        start();
    }

    @Override
    public final void run() {
        WeakReference<TimeoutTarget> ref = this.targetRef;
        try {
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutTarget target = ref.get();
                if (target != null) {
                    target.onTimeout();
                    this.timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            // an interrupted wait counts as a timeout too
            TimeoutTarget target = ref.get();
            if (target != null) {
                target.onTimeout();
                this.timedOut = true;
            }
        }
    }
}
