package unnamed;

/** Flow operator whose suspending collect is re-entered by SuspendCallbackState. */
public final class FlowOperator {
    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object collect(Object collector, SuspendCallbackState continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
