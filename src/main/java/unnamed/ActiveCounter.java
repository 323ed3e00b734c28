package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A counting semaphore's permits: the number free now out of a fixed total. A coroutine that
 * took a permit gives it back with release when it completes, whatever the cause.
 */
public final class ActiveCounter {
    public final int permits;
    public final AtomicInteger available;

    public ActiveCounter(int permits) {
        this.permits = permits;
        this.available = new AtomicInteger(permits);
    }

    /** Gives one permit back; more releases than permits taken is an error. */
    public void release() {
        while (true) {
            int now = this.available.get();
            if (now >= this.permits) {
                throw new IllegalStateException("The number of released permits cannot be greater than " + this.permits);
            }
            if (this.available.compareAndSet(now, now + 1)) {
                return;
            }
        }
    }
}
