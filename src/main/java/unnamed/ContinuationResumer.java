package unnamed;

public final class ContinuationResumer extends AbstractJobChild {
    public final Dispatcher3 cont;
    
    public ContinuationResumer(final Dispatcher3 cont) {
        this.cont = cont;
    }
    
    @Override
    public void handleError(final Throwable t) {
        // Resumes with the job's final state. A CancelledResult becomes a failure carrying its
        // cause; any other state is unboxed and passed on.
        Object state = this.getJob().getState();
        Dispatcher3 cont = this.cont;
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
