/*
 * A continuation that, when resumed, stores the result, sets the top bit of label and re-enters
 * SuspendHelper.resumeSuspend with itself, null and 0L.
 */
package unnamed;

public final class ResumeSuspendContinuation extends ContextualCoroutine {
    public Object result;
    public int label;

    public ResumeSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContextualCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelper.resumeSuspend(null, 0L, this);
    }
}
