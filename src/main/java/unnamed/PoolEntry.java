package unnamed;

/**
 * One slot of an {@link ObjectPool}. A slot is taken by one owner at a time; releasing it hands
 * back the continuations that waited on it so the pool can resume them.
 */
public abstract class PoolEntry {
    /** Takes the slot for pool; false when it is already taken. */
    public abstract boolean tryAcquire(ObjectPool pool);

    /** Frees the slot and returns the continuations waiting on it (null elements are skipped). */
    public abstract Continuation[] detach(ObjectPool pool);
}
