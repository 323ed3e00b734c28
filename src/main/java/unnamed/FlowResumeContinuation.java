/*
 * A continuation object that saves the resumed result and re-enters the collector's invoke with
 * itself as the continuation.
 */
package unnamed;

/** A continuation of UndispatchedContextCollector's emit. */
final class FlowResumeContinuation extends ContextualCoroutine {
    public final UndispatchedContextCollector wrapper;
    public Object flow;
    public int label;
    public Object collector;

    public FlowResumeContinuation(UndispatchedContextCollector wrapper, Continuation completion) {
        super(completion);
        this.wrapper = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.collector = result;
        // Sets the top bit of label before re-entry, so invoke receives this object with that bit
        // marked.
        this.label |= Integer.MIN_VALUE;
        return wrapper.invoke(null, this);
    }
}
