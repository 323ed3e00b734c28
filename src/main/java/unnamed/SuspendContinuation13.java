/*
 * Continuation state for one suspend call: it stores the resumed result and re-enters
 * SuspendFunctions.call with itself.
 */
package unnamed;

public final class SuspendContinuation13
        extends ContextualCoroutine {

    public ValueRef owner;
    public Object result;
    public CoroutineOwner channel;
    public int label;

    public SuspendContinuation13(Continuation cont) {
        super(cont);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // set the resume flag bit
        label |= Integer.MIN_VALUE;
        return SuspendFunctions.call(null, null, this);
    }
}
