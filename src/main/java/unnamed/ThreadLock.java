package unnamed;

/**
 * A lock made once by its lazy holder around the state it guards.
 */
public final class ThreadLock {
    public final LockState state;

    public ThreadLock(LockState state) {
        this.state = state;
    }
}
