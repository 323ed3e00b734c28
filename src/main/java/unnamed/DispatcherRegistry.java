/*
 * Holds the process's one scheduler dispatcher, created when this class loads.
 */
package unnamed;

/** The process-wide coroutine dispatchers. */
public final class DispatcherRegistry {
    public static final SchedulerDispatcher defaultScheduler = new SchedulerDispatcher();

    private DispatcherRegistry() {
    }
}
