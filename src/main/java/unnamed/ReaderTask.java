package unnamed;

/** Reads a source in chunks; run suspends while a chunk is awaited. */
public final class ReaderTask {
    /** Re-entered by its continuation once the awaited chunk is in: hands on that result (a failure is thrown). */
    public static Object run(ReaderTask task, int offset, ReaderTaskContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
