package unnamed;

/** Suspend functions that belong to no object. */
public final class SuspendFunctions {
    /** Re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public static Object call(Object receiver, Object value, SuspendContinuation13 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
