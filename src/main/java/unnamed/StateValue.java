package unnamed;

/** A camera's state, as its state LiveData gives it. */
public enum StateValue {
    PENDING_OPEN,
    OPENING,
    OPEN,
    CLOSING,
    CLOSED;

    /** Whether the camera is open (its session config applies). */
    public boolean isOpen() {
        return this == OPEN;
    }
}
