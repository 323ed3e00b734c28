package unnamed;

/** Kind 3: records on the load state that a load was put off while loads were not enabled. */
public final class StateTask implements ThrowingRunnable {
    public final LoadState state;
    public final int kind;

    public StateTask(LoadState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (state) {
            state.deferredLoads++;
        }
    }
}
