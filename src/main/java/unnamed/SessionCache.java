package unnamed;

/**
 * The cache of TLS sessions that session entries belong to.
 */
public final class SessionCache {
    /** Most sessions kept; 0 or less keeps all. */
    public int maxEntries;
    /** Told (key, entry) of each session dropped for room; may be null. */
    public java.util.function.BiConsumer<Object, Object> listener;

    /** Tells listener, when there is one, that the entry under key was dropped. */
    public static void notifyEvicted(java.util.function.BiConsumer<Object, Object> listener, Object key, Object entry) {
        if (listener != null) {
            listener.accept(key, entry);
        }
    }
}
