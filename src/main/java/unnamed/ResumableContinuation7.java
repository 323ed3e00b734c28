/*
 * Continuation frame for ResumableOwner.process. On resume it stores the incoming result, sets the
 * sign bit of stateBits and calls process again with itself. The saved count, index and error
 * fields are left for process to read and write between suspensions.
 */
package unnamed;

public final class ResumableContinuation7 extends ContextualCoroutine {
    public Object result;
    public int savedCount;
    public int savedIndex;
    public Throwable savedError;
    public int stateBits;
    public final ResumableOwner owner;

    public ResumableContinuation7(ResumableOwner resumableOwner, ContextualCoroutine continuation2) {
        super(continuation2);
        owner = resumableOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the owner.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
