package unnamed;

/** Owns the legacy session stub whose queue is published (TaskRunnable kind 14). */
public final class QueueHost {
    public final LegacySessionStub stub;

    public QueueHost(LegacySessionStub stub) {
        this.stub = stub;
    }
}
