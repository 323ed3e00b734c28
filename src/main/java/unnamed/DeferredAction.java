package unnamed;

/** Holds work put off until later; TaskRunnable9 kind 25 runs it once and clears it. */
public class DeferredAction {
    /** The work still to run, or null. */
    public Runnable pending;
}
