package unnamed;

/**
 * Gives a value, made or looked up when asked. Listener-relay role (MultiTaskHandler): tells a
 * listener the events (flags) that happened together; such a relay gives no value.
 */
public interface Provider2 {
    default Object get() {
        throw new IllegalStateException(getClass().getName() + " gives no value");
    }

    /** Relay role: tells listener the flags; a plain provider has no listeners to tell. */
    default void subscribe(Object listener, SparseBoolSet flags) {
    }
}
