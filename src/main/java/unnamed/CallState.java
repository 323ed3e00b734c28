package unnamed;

/** Where the one phone call stands. */
public enum CallState {
    IDLE,
    INCOMING,
    OUTGOING,
    CONNECTING,
    ACTIVE,
    ENDED
}
