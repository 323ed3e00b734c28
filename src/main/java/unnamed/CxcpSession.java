package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A camera session opened for one requested camera: the camera events about it (available,
 * unavailable, priorities changed; CameraEventForwarder forwards them) go to its listeners in turn.
 */
public final class CxcpSession {
    /** Told of each camera event of the session. */
    public interface EventListener {
        void onEvent(AppEvent event);
    }

    public final Expected request;
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public CxcpSession(Expected request) {
        this.request = request;
    }

    /** Hands event to every listener of session. */
    public static void dispatchEvent(CxcpSession session, Object event) {
        for (EventListener listener : session.listeners) {
            listener.onEvent((AppEvent) event);
        }
    }
}
