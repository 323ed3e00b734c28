package unnamed;

/** Suspending helper re-entered by ResumeSuspendContinuation. */
public final class SuspendHelper {
    private SuspendHelper() {
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public static Object resumeSuspend(Object owner, long value, ResumeSuspendContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
