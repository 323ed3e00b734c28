package unnamed;

/**
 * Marker results of a job's completion.
 */
public final class Sentinel {
    /** makeCompleting's answer when the job waits for its children before it completes. */
    public static final MarkerSymbol EMPTY = new MarkerSymbol(0, "COMPLETING_WAITING_CHILDREN");

    private Sentinel() {
    }

    /** The value a completed job's state stands for. */
    public static Object unbox(Object state) {
        return state;
    }
}
