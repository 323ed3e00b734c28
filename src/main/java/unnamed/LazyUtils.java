package unnamed;

import kotlin.LazyThreadSafetyMode;

/** Makes lazy values. */
public final class LazyUtils {
    private LazyUtils() {
    }

    /**
     * A lazy value made by initializer on first use. Every mode gets a safe-publication lazy: racing
     * threads may each run the initializer, but one value is published and kept.
     */
    public static Lazy lazy(LazyThreadSafetyMode mode, Action2 initializer) {
        SafeLazy lazy = new SafeLazy();
        lazy.initializer = initializer;
        lazy.Y = LockObject.UNINITIALIZED;
        return lazy;
    }
}
