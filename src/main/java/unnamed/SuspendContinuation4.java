/*
 * Resume state for a suspending call of its owner, holding the key, entry, lock, last result and
 * label between suspensions. On resume it stores the result, sets the top bit of label, and calls
 * the owner's invoke again with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends ContextualCoroutine {
    public String key;
    public PendingEntry entry;
    public SuspendLock lock;
    public Object mResult;
    public int label;
    public final SuspendBlock owner;

    public SuspendContinuation4(SuspendBlock suspendBlock, ContextualCoroutine continuation) {
        super(continuation);
        this.owner = suspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mResult = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, this);
    }
}
