package unnamed;

/**
 * A pending continuation that hands the value to the continuation it wraps, once.
 */
public final class PendingContinuationImpl implements PendingContinuation {
    public final Continuation delegate;
    private boolean resumed;

    public PendingContinuationImpl(Continuation delegate) {
        this.delegate = delegate;
    }

    @Override
    public void resume(Object value) {
        synchronized (this) {
            if (resumed) {
                return;
            }
            resumed = true;
        }
        delegate.resumeWith(value);
    }
}
