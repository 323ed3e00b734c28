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
    RELEASED
}
