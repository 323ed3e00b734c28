package unnamed;

/** Hash map sizing: the capacity that holds {@code expectedSize} entries without a resize. */
public final class MapSizing {
    private MapSizing() {
    }

    public static int capacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** Same as {@link #capacity}. */
    public static int capacityFor(int expectedSize) {
        return capacity(expectedSize);
    }
}
