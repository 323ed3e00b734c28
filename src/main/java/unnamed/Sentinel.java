package unnamed;

/**
 * A marker value compared by identity; EMPTY is a job's marker for completion that waits for its
 * children.
 */
public class Sentinel {
    /** makeCompleting's answer when the job waits for its children before it completes. */
    public static final MarkerSymbol EMPTY = new MarkerSymbol(0, "COMPLETING_WAITING_CHILDREN");

    public Sentinel() {
    }

    /** The value a completed job's state stands for. */
    public static Object unbox(Object state) {
        return state;
    }
}
