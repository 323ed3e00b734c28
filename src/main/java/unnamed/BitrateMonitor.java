package unnamed;

/** Measures the bitrate a live stream sends. */
public final class BitrateMonitor {
    /** Suspending update, re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public Object update(boolean force, BooleanResultContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
