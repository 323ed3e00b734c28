package unnamed;

/**
 * A suspending requester: run starts the request in the given mode and returns its result, or the
 * suspended marker when completion will receive it later.
 */
public interface CoroutineOwner {
    Object run(int mode, ContextualCoroutine completion);

    /** Re-entered by its continuation once the awaited step is done: hands on that step's result (a failure is thrown). */
    default Object process(Object request, OwnerContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** Re-entered by its continuation once the awaited step is done: hands on that step's result (a failure is thrown). */
    default Object invokeSuspend(Object request, SuspendStateContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
