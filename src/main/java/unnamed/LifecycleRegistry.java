/*
 * Tracks one owner's state from the events it is handed, and keeps the sessions started on it
 * until ON_DESTROY releases them all and empties the list; start after that point releases a new
 * session at once instead of keeping it, stop drops one, and getSession reports the current state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle of one owner, moved by the events the owner reports: created on ON_CREATE,
 * closing on ON_PAUSE/ON_STOP, closed on ON_DESTROY. Sessions watching it are released when it
 * closes.
 */
public final class LifecycleRegistry extends SessionHandler {
    public final Object owner;
    public LifecycleState state = LifecycleState.PENDING;
    public final List<Session> sessions = new ArrayList<>();

    public LifecycleRegistry(Object owner) {
        this.owner = owner;
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
            case ON_START:
            case ON_RESUME:
                // ON_START and ON_RESUME land on the same CREATED state as ON_CREATE; ON_ANY falls
                // to default and changes nothing.
                this.state = LifecycleState.CREATED;
                break;
            case ON_PAUSE:
            case ON_STOP:
                this.state = LifecycleState.CLOSING;
                break;
            case ON_DESTROY:
                this.state = LifecycleState.CLOSED;
                // A copy is walked, so a release that changes sessions cannot break the loop.
                for (Session session : new ArrayList<>(this.sessions)) {
                    session.release();
                }
                this.sessions.clear();
                break;
            default:
                break;
        }
    }

    @Override
    public void start(Session session) {
        // A session started after destroy is never kept.
        if (this.state == LifecycleState.CLOSED) {
            session.release();
            return;
        }
        this.sessions.add(session);
    }

    @Override
    public LifecycleState getSession() {
        return this.state;
    }

    @Override
    public void stop(Session session) {
        this.sessions.remove(session);
    }
}
