package unnamed;

import java.util.Set;

/**
 * How one event priority backs off between upload attempts: delta is the first delay, maxDelay the
 * longest, both in milliseconds; flags are the device conditions a scheduled attempt waits for.
 */
public final class BackoffConfig {
    public final long delta;
    public final long maxDelay;
    public final Set flags;

    public BackoffConfig(long delta, long maxDelay, Set flags) {
        this.delta = delta;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
