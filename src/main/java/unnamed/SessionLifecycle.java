package unnamed;

/** Whether a session has been released. */
public final class SessionLifecycle {
    public volatile boolean released;

    public boolean isReleased() {
        return released;
    }
}
