package unnamed;

/**
 * A job whose children fail on their own: a failed child does not cancel this job or its other
 * children. It has no body, so cancelling it completes it.
 */
public final class SupervisorHandle extends Job {
    public SupervisorHandle() {
        super(true);
    }

    @Override
    protected boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public boolean onCancelComplete() {
        return true;
    }
}
