package unnamed;

import java.util.function.Supplier;

/**
 * A value made on first use by its initializer, once, even when several threads ask at the
 * same time; the initializer is dropped afterwards.
 */
public final class LazyValue {
    private static final Object UNSET = new Object();

    private Supplier<?> initializer;
    private volatile Object value = UNSET;

    public LazyValue(Supplier<?> initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        Object v = value;
        if (v != UNSET) {
            return v;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.get();
                initializer = null;
            }
            return value;
        }
    }

    /** Same as {@link #getValue}. */
    public Object get() {
        return getValue();
    }
}
