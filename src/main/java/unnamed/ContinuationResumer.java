/*
 * Each handleError call resumes the waiting continuation with its job's current state. A cancelled
 * job gives a failure that wraps the cause, and any other state is unboxed and passed on as the
 * value.
 */
package unnamed;

public final class ContinuationResumer extends AbstractJobChild {
    public final CancellableContinuationImpl cont;
    
    public ContinuationResumer(final CancellableContinuationImpl cont) {
        this.cont = cont;
    }
    
    @Override
    public void handleError(final Throwable t) {
        Object state = this.getJob().getState();
        CancellableContinuationImpl cont = this.cont;
        // The cancellation cause becomes a failure result, so the continuation receives an
        // exception rather than a value.
        if (state instanceof CancelledResult) {
            cont.resume(ResultKt.wrapFailure(((CancelledResult)state).cause));
        }
        else {
            cont.resume(Sentinel.unbox(state));
        }
    }
    
    @Override
    public boolean isActive() {
        return false;
    }
}
