/*
 * Resumes awaitSync on the TimelineRefresher held in outer: invokeSuspend stores the delivered
 * result, sets the sign bit of label, then re-enters awaitSync with this same object.
 */
package unnamed;

public final class AwaitSyncContinuation extends ContextualCoroutine {
    public Releasable releasable;
    public Object result;
    public TimelineRefresher timelineRefresher;
    public int label;
    public final TimelineRefresher outer;

    public AwaitSyncContinuation(TimelineRefresher refresher, ContextualCoroutine completion) {
        super(completion);
        outer = refresher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.awaitSync(this);
    }
}
