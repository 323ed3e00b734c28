package unnamed;

/** A suspending function whose state machines (SuspendContinuation9, ResumableContinuation4) re-enter it on resume. */
public final class SuspendFunction {
    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object invoke(KeyOperations keys, ChunkHeader header, SuspendContinuation9 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object execute(Object argument, ResumableContinuation4 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
