package unnamed;

/** Fetches bytes in a coroutine. */
public final class ByteFetcher {
    /** Suspending fetch, re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public Object fetch(Object request, ByteFetchContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
