/*
 * Holds resume state for a TimelineRefresher coroutine step: invokeSuspend stores the resumed
 * result, sets label's top bit (Integer.MIN_VALUE) and re-enters scheduleResume with this object.
 */
package unnamed;

public final class FlowContinuation extends ContextualCoroutine {
    public TimelineRefresher delegate;
    public Object result;
    public int label;
    public final TimelineRefresher scheduler;

    public FlowContinuation(TimelineRefresher scheduler, ContextualCoroutine continuation) {
        super(continuation);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object o;
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        o = this.scheduler.scheduleResume(this);
        return o;
    }
}
