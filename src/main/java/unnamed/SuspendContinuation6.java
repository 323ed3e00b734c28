/*
 * Holds the state of a suspended ContinuationOwner.load call (a label, paging strings, session and
 * request references) across suspension points.
 */
package unnamed;

import java.io.IOException;

/**
 * Continuation state of the suspending {@link ContinuationOwner#load} call.
 */
public final class SuspendContinuation6 extends ContextualCoroutine {
    public int label;
    public final ContinuationOwner owner;
    public String pageToken;
    public String nextCursor;
    public Object result;
    public StreamBufferReader session;
    public ObjectRef request;

    public SuspendContinuation6(ContinuationOwner owner, ContextualCoroutine completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters owner.load with this same object, passing the
        // resumed value in result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
