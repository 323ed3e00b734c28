package unnamed;

/**
 * A select waiting on its clauses ({@link Dispatcher}'s select role: dispatch picks the first
 * clause's result), with the handle that unregisters the clause it waits on.
 */
public class SelectInstance extends Dispatcher {
    public Coroutine disposeHandle;

    public SelectInstance(DispatcherBuilder builder) {
        super(builder);
    }
}
