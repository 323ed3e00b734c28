/*
 * Sends a coroutine's outcome into a waiting continuation held as source. onNext resumes source
 * via DispatchUtils.resumeDispatched on its intercepted form, while onError calls resumeWith on
 * source directly, so the two results reach it differently. getUpstream exposes source for
 * stack-frame chaining when it is a frame.
 */
package unnamed;

public class DelegatingSubscriber extends AbstractCoroutine implements CoroutineStackFrame {
    public final Continuation source;

    public DelegatingSubscriber(Continuation continuation, CoroutineContext coroutineContext) {
        super(coroutineContext, true, true);
        this.source = continuation;
    }

    @Override
    public final boolean isAttached() {
        return true;
    }

    @Override
    public final CoroutineStackFrame getUpstream() {
        // Exposes the source as upstream only when it is a CoroutineStackFrame, otherwise null.
        Continuation continuation = this.source;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    /**
     * Wraps the value with Job.resultOf before resuming, as onError does, so source always
     * receives a result object.
     */
    @Override
    public void onNext(Object obj) {
        DispatchUtils.resumeDispatched(CoroutineUtils3.getIntercepted(this.source), Job.resultOf(obj));
    }

    @Override
    public void onError(Object obj) {
        this.source.resumeWith(Job.resultOf(obj));
    }

    public void onStart() {
    }
}
