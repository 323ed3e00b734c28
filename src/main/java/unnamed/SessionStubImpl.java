package unnamed;

/**
 * A media session as its legacy (platform) stub sees it: whether it is released, the holder of
 * its platform session, and its connected controllers.
 */
public final class SessionStubImpl {
    public final SessionLifecycle lifecycle;
    /** Holds the SessionHolder. */
    public final Holder stubHolder;
    public final ConnectedControllers connectedControllers;

    public SessionStubImpl(SessionLifecycle lifecycle, Holder stubHolder, ConnectedControllers connectedControllers) {
        this.lifecycle = lifecycle;
        this.stubHolder = stubHolder;
        this.connectedControllers = connectedControllers;
    }

    /** The connected controller matching a platform caller (same package, pid and uid); the caller itself when none is connected. */
    public ControllerInfo resolveController(ControllerInfo caller) {
        ControllerEntry entry = connectedControllers.findController(caller);
        return entry != null ? entry.controller : caller;
    }
}
