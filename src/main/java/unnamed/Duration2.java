package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * An int counter shared between threads; numberUpdater changes value atomically.
 */
public final class Duration2 {
    /** Atomic access to {@link #value}; the field name must stay "value". */
    public static final AtomicIntegerFieldUpdater<Duration2> numberUpdater =
            AtomicIntegerFieldUpdater.newUpdater(Duration2.class, "value");

    public volatile int value;

    public Duration2(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
