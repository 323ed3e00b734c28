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
}
