package unnamed;

/**
 * The image fetch pipeline whose suspending step keeps its locals in FetchPipelineContinuation.
 */
public final class FetchPipeline {

    /** Suspending step, re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public Object execute(Object request, Object options, Object frame, Object handle, Object sink, FetchPipelineContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
