/*
 * Continuation of SessionFlows.collect: when resumed it records the value it was resumed with and
 * calls collect again with itself.
 */
package unnamed;

public final class SessionCollectContinuation extends ContextualCoroutine {
    public SessionHandler flow;
    public ValueHolder collector;
    public Object result;
    public int label;

    public SessionCollectContinuation(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // collect reads the value from this field and throws it when it is a failure.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionFlows.collect(null, this);
    }
}
