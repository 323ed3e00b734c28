package unnamed;

/**
 * A cancellable continuation that a dispatched continuation may reuse across suspensions.
 */
public interface CancellableTask {
    /** Cuts the continuation from its parent job, so the job no longer cancels it. */
    void detach();
}
