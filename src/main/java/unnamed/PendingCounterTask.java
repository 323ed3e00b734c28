/*
 * A counter holder whose release lowers pendingCount by one; it also exposes a shared TimePolicy
 * and RecursionLimit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class PendingCounterTask extends TimeSource2 {

    public static final TimePolicy TIME_POLICY = new TimePolicy(1);

    public static final RecursionLimit RECURSION_LIMIT = new RecursionLimit(6);

    public final AtomicInteger pendingCount = new AtomicInteger();

    @Override
    public final void release() {
        this.pendingCount.decrementAndGet();
    }

}
