package unnamed;

/**
 * Suspending iteration whose frame is SuspendLambdaState.
 */
public final class IterationTasks {
    private IterationTasks() {
    }

    /** Re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public static Object iterate(Object source, Object key, SuspendLambdaState continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
