package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Callers waiting for a result; completed waiters are removed under the lock. */
public final class WaiterRegistry {
    public final Object lock = new Object();
    public final List<EventList> waiters = new ArrayList<>();
}
