package unnamed;

/**
 * The job still running for an owner, or null once it has finished.
 */
public final class PendingJobHolder {
    public Job2 pending;
}
