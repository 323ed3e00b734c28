package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * The final state of a coroutine or job that failed or was cancelled: the cause, and whether the
 * failure has been handled (1) or not (0).
 */
public class CancelledResult {
    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelledResult.class, "handled");

    public final Throwable cause;
    private volatile int handled;

    public CancelledResult(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled ? 1 : 0;
    }

    /** Marks the failure handled; true only for the first caller. */
    public final boolean makeHandled() {
        return handledUpdater.compareAndSet(this, 0, 1);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + this.cause + ']';
    }
}
