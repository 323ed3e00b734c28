package unnamed;

/** The suspending function that {@link ResumeContinuation3} resumes. */
public class ContinuationFunction {
    /** Re-entered by its continuation once the awaited step is done: hands on that step's result (a failure is thrown). */
    public Object invoke(ResumeContinuation3 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
