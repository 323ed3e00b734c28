/*
 * Holds the resumption state of a suspending call into IterationTasks.iterate. Its fields keep the
 * iterator, key, last result and label between suspensions.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class SuspendLambdaState extends ContextualCoroutine {
    public Iterator iterator;
    public Serializable key;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, keeping the lower bits, before iterate is re-entered with
        // this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return IterationTasks.iterate(null, null, this);
    }

    public SuspendLambdaState(Continuation continuation) {
        super(continuation);
    }

}
