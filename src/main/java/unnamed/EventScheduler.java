package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The transport runtime's event scheduler: on its executor each event goes to the backend
 * registered under its context's backend name for decoration, then is stored under the guard
 * until the upload worker takes it.
 */
public final class EventScheduler {
    public final Executor executor;
    /** Registered transport backends by name. */
    public final Map<String, BackendEntry> backendRegistry = new HashMap<>();
    public final Guard guard = new Guard();
    /** Stored events by transport context, in arrival order. */
    public final Map<EventBuilder, List<EventInternal>> pending = new HashMap<>();

    public EventScheduler(Executor executor) {
        this.executor = executor;
    }

    /** Stores a decorated event for its context; callers hold the guard. */
    public void persist(EventBuilder context, EventInternal event) {
        List<EventInternal> events = pending.get(context);
        if (events == null) {
            events = new ArrayList<>();
            pending.put(context, events);
        }
        events.add(event);
    }

    /** Runs store steps one at a time. */
    public static final class Guard {
        public synchronized void runLocked(ScheduleEventTask task) {
            task.execute();
        }
    }
}
