package unnamed;

import java.util.ArrayDeque;

/**
 * A mutex for coroutines: lock takes it at once when it is free; otherwise the caller suspends
 * until unlock hands the mutex over to it, in the order the callers came.
 */
public final class SuspendMutexImpl {
    private boolean locked;
    private final ArrayDeque<Continuation> waiters = new ArrayDeque<>();

    /** Unit when the mutex was taken, or COROUTINE_SUSPENDED when the caller waits for it. */
    public synchronized Object lock(CoroutineContinuation continuation) {
        if (!locked) {
            locked = true;
            return KotlinUnit.INSTANCE;
        }
        waiters.add(continuation);
        return SuspensionState.COROUTINE_SUSPENDED;
    }

    /** Hands the mutex to the next waiter, or frees it when none waits. */
    public void unlock() {
        Continuation next;
        synchronized (this) {
            if (!locked) {
                throw new IllegalStateException("This mutex is not locked");
            }
            next = waiters.poll();
            if (next == null) {
                locked = false;
                return;
            }
        }
        next.resumeWith(KotlinUnit.INSTANCE);
    }
}
