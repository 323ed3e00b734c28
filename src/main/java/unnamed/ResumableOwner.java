package unnamed;

/** Suspending owner re-entered by ResumableContinuation7. */
public final class ResumableOwner {
    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object process(ResumableContinuation7 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
