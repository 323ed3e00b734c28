package unnamed;

/**
 * Something that watches a lifecycle; SessionHandler.start adds it and stop removes it.
 */
public interface Session {
    /** Ends the session and frees what it holds; a watcher that holds nothing has nothing to free. */
    default void release() {
    }

    /** Adds a listener told of this session's events; a watcher with no events of its own refuses it. */
    default void addListener(ResultCallback9 listener) {
        throw new UnsupportedOperationException(getClass().getName() + " has no events to tell");
    }
}
