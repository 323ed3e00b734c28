/*
 * Continuation for SuspendDispatcher.dispatch: on resume it stores the result, sets the sign bit
 * of memoizedBits and calls dispatch again, passing itself.
 */
package unnamed;

public final class LazyFieldHolder extends ContextualCoroutine {
    public Object value;
    public int memoizedBits;
    public final SuspendDispatcher owner;

    public LazyFieldHolder(SuspendDispatcher suspendDispatcher, ContextualCoroutine continuation) {
        super(continuation);
        this.owner = suspendDispatcher;
    }

    @Override // unnamed.ContextualCoroutine
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.memoizedBits |= Integer.MIN_VALUE;
        return this.owner.dispatch(this);
    }
}
