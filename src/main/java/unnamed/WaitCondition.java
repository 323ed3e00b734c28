package unnamed;

/**
 * A condition a suspended caller waits on; when it is met the continuation is resumed.
 */
public final class WaitCondition {
    public final PendingContinuation continuation;

    public WaitCondition(PendingContinuation continuation) {
        this.continuation = continuation;
    }
}
