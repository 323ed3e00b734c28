package unnamed;

/** Runs a task in a coroutine. */
public final class TaskOwner {
    /** Re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public static Object run(Object owner, Object task, Object slot, SuspendingTask continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
