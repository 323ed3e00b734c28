/*
 * When resumed, stores the incoming result, sets the top bit of label and re-enters worker.run
 * with itself, returning whatever run returns.
 */
package unnamed;

public final class SuspendingContinuation extends ContextualCoroutine {
    public Object result;
    public final SuspendingWorker worker;

    public int label;

    public SuspendingContinuation(SuspendingWorker worker, ContextualCoroutine completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and leaves the lower 31 bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.worker.run(this);
    }
}
