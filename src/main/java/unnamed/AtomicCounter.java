/*
 * Holds one volatile int, a, that VALUE_UPDATER reads and changes atomically by name.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicCounter {
    public static final AtomicIntegerFieldUpdater VALUE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "a");
    public volatile int a;
}
