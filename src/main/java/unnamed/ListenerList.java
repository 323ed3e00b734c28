package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners that each event is applied to, in the order they were added. */
public final class ListenerList {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }

    /** Applies the event (a Player.EVENT_* number) to every listener. */
    public void send(int event, ValueSink action) {
        for (Object listener : listeners) {
            action.accept(listener);
        }
    }
}
