/*
 * Holds the saved locals of LiveUpdateLoader.load between suspensions, so a resumed call can
 * continue from them.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation extends ContextualCoroutine {
    public List items;
    public LiveEventUpdate current;
    public IntHolder state;
    public List pending;
    public LiveEventUpdate next;
    public int index;
    public int count;
    public Object result;
    public int flags;
    public final LiveUpdateLoader owner;

    public SuspendContinuation(LiveUpdateLoader liveUpdateLoader, Continuation continuation) {
        super(continuation);
        this.owner = liveUpdateLoader;
    }

    @Override // unnamed.ContextualCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of flags to mark this continuation before load is re-entered with it
        // and null arguments.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.load(null, 0, null, this);
    }
}
