package unnamed;

/**
 * A log record type, registered with its encoder (SuspendIntrinsicsEncoder) in the log encoder registry; the
 * registration uses no members of it.
 */
public final class SuspendIntrinsics {

    /** Suspending read, re-entered by its continuation once the awaited bytes are in: hands on that result (a failure is thrown). */
    public static Object resumeRead(Buffer2 buffer, ContinuationState8 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public static Object read(CoroutineOwner2 owner, int index, SuspendStateMachine continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** Suspending text collection, re-entered by its continuation once the awaited text is in: hands on that result (a failure is thrown). */
    public static Object collectText(Object source, Object sink, CollectTextContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** Suspending collection, re-entered by its continuation once the awaited value is in: hands on that result (a failure is thrown). */
    public static Object collect(Object source, Object sink, boolean flag, SuspendContinuation11 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
