package unnamed;

/** Suspending content read re-entered by ResumableContinuation. */
public final class ContentDispatcher {
    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object read(Object keys, Object session, int offset, Object bytes, ResumableContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
