package unnamed;

/** Collection of a session handler's flow. */
public final class SessionFlows {
    private SessionFlows() {
    }

    /** Suspending collect, re-entered by its continuation once the awaited value is in: hands on that result (a failure is thrown). */
    public static Object collect(SessionHandler flow, SessionCollectContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
