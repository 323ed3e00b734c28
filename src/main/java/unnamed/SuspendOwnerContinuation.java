/*
 * Holds the state that SuspendFunctionOwner.invoke needs across a suspension. On resume it stores
 * the result, sets the sign bit of label and calls invoke again with itself, so invoke can
 * continue from label.
 */
package unnamed;

import java.io.IOException;

/** Continuation that resumes {@link SuspendFunctionOwner#invoke}. */
public final class SuspendOwnerContinuation extends ContextualCoroutine {
    public Object result;
    public int label;
    public final SuspendFunctionOwner owner;

    public SuspendOwnerContinuation(SuspendFunctionOwner owner, ContextualCoroutine completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
