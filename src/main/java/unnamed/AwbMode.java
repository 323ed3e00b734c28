/*
 * Wraps an integer mode value with value-based equality, and publishes a fixed list of eight
 * predefined modes.
 */
package unnamed;

import java.util.List;

public final class AwbMode {
    /**
     * The list order is 0, 1, 6, 5, 2, 3, 8, 7, not numeric order, so code that indexes into
     * ALL_MODES gets this sequence.
     */
    public static final List<AwbMode> ALL_MODES = ListUtils.listOf(new AwbMode[]{
            new AwbMode(0),
            new AwbMode(1),
            new AwbMode(6),
            new AwbMode(5),
            new AwbMode(2),
            new AwbMode(3),
            new AwbMode(8),
            new AwbMode(7)
    });

    public final int value;

    public AwbMode(int value) {
        this.value = value;
    }

    /**
     * Two modes are equal exactly when their values match, so new AwbMode(6) equals the list's
     * entry for 6.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof AwbMode) {
            int otherValue = ((AwbMode) obj).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return "AwbMode(value=" + this.value + ")";
    }
}
