/*
 * Holds the suspended state of a LoadScope.load call: the resume value, the state label and the
 * locals kept across suspension points.
 */
package unnamed;

import java.util.Iterator;

public final class LoadContinuation extends ContextualCoroutine {
    public final LoadScope scope;
    public Object result;
    public int label;
    public ElementaryStreamType type;
    public LongRef ref;
    public Iterator iterator;

    public LoadContinuation(LoadScope scope, ContextualCoroutine continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, and load is re-entered with this
        // continuation so it continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.scope.load(null, null, this);
    }
}
