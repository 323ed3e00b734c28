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
    /** Name role: the id a camera graph names its session with, or null. */
    public String name;
    /** The shared token whose count numbers camera graph sessions. */
    public static final TextToken ZERO_VALUE = new TextToken("");

    public Duration2(int value) {
        this.value = value;
    }

    /** A named id (name role). */
    public Duration2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name != null ? name : String.valueOf(value);
    }
}
