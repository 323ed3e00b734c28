/*
 * Treats two longs as equal when first minus second plus the offset held in offsetState is zero.
 * With an offset of 5, isOffsetEqual(10, 15) is true.
 */
package unnamed;

public final class OffsetChecker {
    public static final OffsetChecker instance = new OffsetChecker();
    public final CasReference offsetState = Units.newLongCell(0L);

    public final boolean isOffsetEqual(long first, long second) {
        return first - second + ((Number) this.offsetState.a).longValue() == 0;
    }
}
