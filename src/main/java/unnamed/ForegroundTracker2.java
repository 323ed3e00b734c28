package unnamed;

/** Keeps a service in the foreground while work runs; service is stopped when it ends. */
public final class ForegroundTracker2 {
    public final Stoppable service;

    public ForegroundTracker2(Stoppable service) {
        this.service = service;
    }
}
