package unnamed;

/** Suspending content step re-entered by ResumableContinuation2. */
public final class ContentProcessor {
    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object process(int offset, ResumableContinuation2 continuation, Object input, Object key) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
