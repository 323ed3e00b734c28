/*
 * A continuation for RtspClient.runSuspending. When resumed it stores the result, marks label, and
 * enters runSuspending again with itself and false.
 */
package unnamed;

public final class SuspendContinuation8 extends ContextualCoroutine {
    public boolean started;
    public RtspClient delegate;
    public Object result;
    public int label;
    public final RtspClient owner;

    public SuspendContinuation8(RtspClient coroutineUtils4, ContextualCoroutine contextualCoroutine) {
        super(contextualCoroutine);
        this.owner = coroutineUtils4;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the top bit, so the lower bits of label stay
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return RtspClient.runSuspending(this.owner, false, this);
    }
}
