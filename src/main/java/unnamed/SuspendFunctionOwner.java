package unnamed;

/** The owner of the suspending call that {@link SuspendOwnerContinuation} resumes. */
public class SuspendFunctionOwner {
    /** Re-entered by its continuation once the awaited step is done: hands on that step's result (a failure is thrown). */
    public Object invoke(Object arg, SuspendOwnerContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
