/*
 * Continuation state for a suspended awaitResult call: invokeSuspend stores the resumed value,
 * sets label's high bit and calls awaitResult again with itself.
 */
package unnamed;

public final class AwaitResultContinuation extends ContextualCoroutine {
    public ObjectRef type;
    public Object result;
    public int label;

    public AwaitResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return CoroutineUtils.awaitResult(0L, null, this);
    }
}
