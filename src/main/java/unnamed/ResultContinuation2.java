package unnamed;

public final class ResultContinuation2 extends ContextualCoroutine {
    public SessionHandler flow;
    public ValueHolder collector;
    public Object result;
    public int label;

    public ResultContinuation2(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionFlows.collect(null, this);
    }
}
