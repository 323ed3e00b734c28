package unnamed;

import java.util.concurrent.Executor;

/** The parts the upload work runs with: its executor, backends, scheduler, event store and guard. */
public final class WorkInitializer {
    public final Executor executor;
    public final Object backends;
    public final ValueProvider workScheduler;
    public final Object eventStore;
    public final Object guard;

    public WorkInitializer(Executor executor, Object backends, ValueProvider workScheduler, Object eventStore, Object guard) {
        this.executor = executor;
        this.backends = backends;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
