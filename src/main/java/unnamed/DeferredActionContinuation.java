/*
 * Carries a suspended DeferredAction.resume call: when invoked it stores the result, flags label
 * and calls resume again with itself.
 */
package unnamed;

public final class DeferredActionContinuation extends ContextualCoroutine {

    public final DeferredAction owner;
    public IntHolder continuation;
    public int label;
    public Object result;

    public DeferredActionContinuation(final DeferredAction owner, final ContextualCoroutine contextualCoroutine) {
        super(contextualCoroutine);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The OR sets the top bit and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, false, this);
    }
}
