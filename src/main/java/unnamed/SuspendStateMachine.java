/*
 * Continuation for a suspending read: on resume it saves the result, sets the top bit of
 * stateFlags and calls SuspendIntrinsics.read again with itself. The owner, delegate and label
 * fields keep that call's state between suspensions.
 */
package unnamed;

import java.io.EOFException;

public final class SuspendStateMachine extends ContinuationBase {

    public Object result;

    public int stateFlags;

    public CoroutineOwner2 owner;

    public CoroutineDelegate delegate;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // The sign bit marks that this call is a resumption, not a fresh start.
        this.stateFlags |= Integer.MIN_VALUE;
        outcome = SuspendIntrinsics.read((CoroutineOwner2) null, 0, this);
        return outcome;
    }

    public SuspendStateMachine(Continuation completion) {
        super(completion);
    }
}
