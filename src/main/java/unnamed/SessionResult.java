package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A media controller connected to a session, with the listeners told of its changes. */
public class SessionResult extends SessionHost {
    public final List<ControllerListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ControllerListener listener) {
        listeners.add(listener);
    }
}
