package unnamed;

public final class SuspendingCall extends ContextualCoroutine {

    public Object result;
    public int label;
    public final KeyParameters this$0;

    public SuspendingCall(KeyParameters keyParameters, ContextualCoroutine completion) {
        super(completion);
        this.this$0 = keyParameters;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label and keeps the result, then hands this object to resolve on the
        // owning KeyParameters.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(null, this);
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object run(Object argument, ContinuationWrapper continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
