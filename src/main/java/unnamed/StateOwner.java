package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Owns a state machine; events posted to it wait in order until it handles them.
 */
public final class StateOwner {
    public final Events events = new Events();

    /** The owner's event queue. */
    public static final class Events {
        public final ConcurrentLinkedQueue<Event> queue = new ConcurrentLinkedQueue<>();

        public void post(Event event) {
            queue.add(event);
        }
    }
}
