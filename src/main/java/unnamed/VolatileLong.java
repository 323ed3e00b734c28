package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * A volatile {@code long} value.
 */
public final class VolatileLong {

    /**
     * The name "a" must match the field below, or newUpdater fails when the class loads.
     */
    public static final AtomicLongFieldUpdater VALUE_UPDATER = AtomicLongFieldUpdater.newUpdater(VolatileLong.class, "a");

    // Looked up by name through VALUE_UPDATER.
    public volatile long a;

    @Override
    public final String toString() {
        return String.valueOf(a);
    }
}
