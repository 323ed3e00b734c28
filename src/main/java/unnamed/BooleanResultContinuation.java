/*
 * Holds the saved state of a suspended BitrateMonitor.update call; resuming it stores the value,
 * then calls update again with false and this same object.
 */
package unnamed;

public final class BooleanResultContinuation extends ContextualCoroutine {
    public boolean flag;
    public Object result;
    public int label;
    public final BitrateMonitor host;
    public BooleanResultContinuation(BitrateMonitor host,
                                     ContextualCoroutine completion) {
        super(completion);
        this.host = host;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; the lower bits of label are left unchanged.
        this.label |= Integer.MIN_VALUE;
        return host.update(false, this);
    }
}
