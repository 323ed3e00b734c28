/*
 * Holds a suspended call's state for Resolver.resolve: invokeSuspend stores the resumed value,
 * sets labelState's top bit, and calls owner.resolve again with this continuation.
 */
package unnamed;

public final class SuspendContinuation12 extends ContextualCoroutine {
    public MessageItem pendingResult;
    public String tag;
    public Object resultValue;
    public int labelState;
    public final Resolver owner;

    public SuspendContinuation12(final Resolver owner, final ContextualCoroutine continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object resultValue) {
        this.resultValue = resultValue;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
