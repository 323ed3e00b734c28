package unnamed;

/** Works through a source into a target in a coroutine, resuming where it stopped. */
public final class ResumableWorker {
    /** Re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public static Object process(ResumableWorker worker, Object input, ResumableWorkerContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
