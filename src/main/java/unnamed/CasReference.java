package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A holder for a single volatile value, updated through a shared
 * {@link AtomicReferenceFieldUpdater} with compare-and-set semantics.
 *
 * <p>The {@link #toString()} method returns the {@code String}
 * representation of the current value.
 */
public final class CasReference {

    // Looked up by name by valueUpdater
    public volatile Object a;

    /**
     * The static field updater for CAS operations on
     * {@link #a}.
     */
    public static final AtomicReferenceFieldUpdater valueUpdater;

    static {
        // newUpdater needs "a" to be a volatile reference field of this class. Renaming it or
        // dropping volatile makes class initialisation throw.
        AtomicReferenceFieldUpdater upd = AtomicReferenceFieldUpdater.newUpdater(
                CasReference.class,
                Object.class,
                "a"
        );
        valueUpdater = upd;
    }

    /**
     * Compares the current value with {@code expected} and, if
     * they are equal, atomically replaces it with
     * {@code newValue}.
     *
     * @param expected the expected value
     * @param newValue the new value
     * @return {@code true} if the CAS succeeded
     */
    public final boolean compareAndSetValue(Object expected, Object newValue) {
        AtomicReferenceFieldUpdater updater;
        // compareAndSet compares by identity, not equals. The loop retries while the field still
        // holds expected, so false is returned only after a different value was seen.
        do {
            updater = valueUpdater;
            if (updater.compareAndSet(this, expected, newValue)) {
                return true;
            }
        } while (updater.get(this) == expected);
        return false;
    }

    /**
     * Returns the {@code String.valueOf(a)} representation of
     * the current value.
     */
    @Override
    public final String toString() {
        // valueOf handles null → "null"
        return String.valueOf(a);
    }
}
