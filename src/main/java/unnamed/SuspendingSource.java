package unnamed;

/** Suspending source whose execute is re-entered by StateMachineContinuation. */
public final class SuspendingSource {
    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object execute(Object argument, StateMachineContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
