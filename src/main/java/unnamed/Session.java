package unnamed;

/**
 * Something that watches a lifecycle; SessionHandler.start adds it and stop removes it.
 */
public interface Session {
    /** Ends the session and frees what it holds; a watcher that holds nothing has nothing to free. */
    default void release() {
    }
}
