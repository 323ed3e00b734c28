/*
 * Holds the state of a suspended text-collecting call: invokeSuspend stores the resumed value,
 * updates flags and re-enters SuspendIntrinsics.collectText with null arguments and this
 * continuation.
 */
package unnamed;

import java.io.IOException;

public final class CollectTextContinuation extends ContextualCoroutine {
    public StringBuilder builder;
    public Object result;
    public int flags;

    public CollectTextContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as resumed
        this.flags |= Integer.MIN_VALUE;
        return SuspendIntrinsics.collectText(null, null, this);
    }
}
