package unnamed;

/**
 * Ordinals follow declaration order, so reordering changes any ordinal comparison or stored
 * ordinal.
 */
public enum SessionState {
    IDLE,
    CONFIGURED,
    STARTED,
    STOPPED,
    RELEASED;

    /** Told of a chat's pin change. */
    public interface Tracker {
        void report(long chatId, boolean pinned);
    }

    /** Who hears pin changes while a session is in this state; null for nobody. */
    public Tracker tracker;
}
