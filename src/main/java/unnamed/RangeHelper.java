package unnamed;

/**
 * Range constants (UnboundedCut reads SENTINEL, the marker for "no bound index").
 */
public final class RangeHelper {
    public static final int SENTINEL = -1;

    private RangeHelper() {
    }
}
