package unnamed;

/**
 * A log record type, registered with its encoder (ErrorReporterEncoder) in the log encoder registry; the
 * registration uses no members of it. Also starts a created coroutine ({@link #startCancellable}).
 */
public final class ErrorReporter {

    /**
     * Starts coroutine (created but not run) through its dispatcher. A failure to start completes
     * completion with it and is rethrown.
     */
    public static void startCancellable(Continuation coroutine, Continuation completion) {
        try {
            DispatchUtils.resumeDispatched(CoroutineUtils3.getIntercepted(coroutine), KotlinUnit.INSTANCE);
        } catch (Throwable error) {
            completion.resumeWith(new Failure(error));
            throw BaseContinuation.rethrow(error);
        }
    }
}
