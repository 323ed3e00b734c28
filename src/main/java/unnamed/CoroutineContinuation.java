/*
 * Resumes a suspended load on a SuspendSource. invokeSuspend stores the resumed value in result,
 * flags label, and calls load again with 0L and this continuation, so that call can read the value
 * and label it saved.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineContinuation extends ContextualCoroutine {
    public int label;
    public Object result;
    public final SuspendSource flowCollector;
    public long owner;
    public CoroutineSingletons state;

    public CoroutineContinuation(SuspendSource mutableList, ContextualCoroutine continuation) {
        super(continuation);
        this.flowCollector = mutableList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return flowCollector.load(0L, this);
    }
}
