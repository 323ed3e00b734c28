package unnamed;

/** Shared constants of the range classes. */
public final class RangeSupport {
    /** A marker value read before range comparisons. */
    public static final int MARKER = 0;

    private RangeSupport() {
    }
}
