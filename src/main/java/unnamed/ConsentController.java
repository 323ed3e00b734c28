package unnamed;

/**
 * Tracks the user's analytics consent and the trigger registration started under it.
 */
public final class ConsentController {
    /** The analytics hub (ChatActivity) this controller belongs to. */
    public final Object owner;
    /** The running trigger registration, or null. */
    public ConsentHandle handle;
    private boolean initialized;

    public ConsentController(Object owner) {
        this.owner = owner;
    }

    /** Marks the controller set up; later calls do nothing. */
    public void ensureInitialized() {
        initialized = true;
    }

    /** Throws unless ensureInitialized has run. */
    public void ensureReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
