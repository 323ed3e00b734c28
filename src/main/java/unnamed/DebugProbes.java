package unnamed;

/**
 * Marker values of the event loop's delayed tasks.
 */
public final class DebugProbes {
    /** Put in a delayed task's heap slot once it is disposed; it is never queued again. */
    public static final MarkerSymbol CLOSED = new MarkerSymbol(0, "REMOVED_TASK");

    private DebugProbes() {
    }
}
