/*
 * Compares two Comparables where null sorts first; identical references, including two nulls,
 * return 0 before compareTo is reached.
 */
package unnamed;

public abstract class NullSafeCompare {
    // null sorts before any value
    public static int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }
}
