package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * start and stop are given the Session they act on.
 */
public abstract class SessionHandler {
    /** The state the handled session is in (a SessionState), told of pin changes (ChatPinRunnable mode 2). */
    public Object state;

    public SessionHandler() {
        new AtomicReference<>();
    }

    public abstract void start(Session session);

    public abstract LifecycleState getSession();

    public abstract void stop(Session session);
}
