/*
 * Holds the suspended state of one call to the delegate's process method, keeping the values it
 * needs across suspension in its public fields. On resume, invokeSuspend stores the incoming
 * result and re-enters process with placeholder arguments and this object as the last one.
 */
package unnamed;

import java.util.List;

public final class ContinuationWrapper5 extends ContextualCoroutine {
    public CoroutineStateMachine owner;
    public AutoCloseable resource;
    public int index;
    public Object result;
    public StateHolder3 cache;
    public long timestamp;
    public boolean isDone;
    public List items;
    public int count;
    public int stateIndex;
    public int resultFlags;
    public final CoroutineStateMachine delegate;

    public ContinuationWrapper5(CoroutineStateMachine delegate, ContextualCoroutine continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override // unnamed.ContextualCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultFlags before re-entering process, which receives this object.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.delegate.process(null, 0, 0L, null, false, this);
    }
}
