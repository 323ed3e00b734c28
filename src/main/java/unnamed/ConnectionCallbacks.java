package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The callbacks of a camera graph's connection: each is given every result the graph reports. */
public final class ConnectionCallbacks {
    public final CopyOnWriteArrayList<ConnectionRequest> callbacks = new CopyOnWriteArrayList<>();

    public void addCallback(ConnectionRequest callback) {
        this.callbacks.addIfAbsent(callback);
    }

    /** Tells every callback of result. */
    public void dispatch(Object result) {
        for (ConnectionRequest callback : this.callbacks) {
            callback.onValue(result);
        }
    }
}
