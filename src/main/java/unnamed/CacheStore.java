package unnamed;

/** A value made on first use by its initializer, once, under a lock; later reads return the same value. */
public final class CacheStore {
    private static final Object UNSET = new Object();

    private Action2 initializer;
    private volatile Object value = UNSET;

    public CacheStore(Action2 initializer) {
        this.initializer = initializer;
    }

    public final Object getValue() {
        Object v = value;
        if (v != UNSET) {
            return v;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    public final boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public final String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
