package unnamed;

/** Holds work put off until later; TaskRunnable9 kind 25 runs it once and clears it. */
public class DeferredAction {
    /** The work still to run, or null. */
    public Runnable pending;

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object resume(Object value, boolean flag, DeferredActionContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
