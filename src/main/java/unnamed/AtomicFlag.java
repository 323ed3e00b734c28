package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A flag that can be set once: trySet succeeds only for the call that sets it.
 */
public final class AtomicFlag {
    public final AtomicBoolean value;

    public AtomicFlag(boolean initial) {
        this.value = new AtomicBoolean(initial);
    }

    public boolean get() {
        return value.get();
    }

    /** Sets the flag; false when it was already set. */
    public boolean trySet() {
        return value.compareAndSet(false, true);
    }
}
