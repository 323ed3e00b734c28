package unnamed;

/**
 * Work that is refreshed on the main thread (RefreshTask kind 1): flush runs unless a refresh is
 * already pending.
 */
public abstract class Refresher {
    /** Whether a refresh is already queued, so a flush now would be repeated. */
    public boolean pending;

    /** Brings the state up to date. */
    public abstract void flush();
}
