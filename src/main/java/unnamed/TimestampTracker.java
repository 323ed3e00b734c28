/*
 * Time source whose AtomicLong timestamp starts at 2147483647 and is set to 0 by reset, with
 * atomic reads and writes across threads. DEFAULT_CONFIG is a shared TimePolicy built with 2.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TimestampTracker extends TimeSource2 {
    public final AtomicLong timestamp = new AtomicLong(2147483647L);
    public static final TimePolicy DEFAULT_CONFIG = new TimePolicy(2);

    @Override // unnamed.TimeSource2
    public final void reset() {
        this.timestamp.set(0L);
    }
}
