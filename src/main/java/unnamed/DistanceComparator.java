/*
 * Compares two Integers by how close each is to target; nearer sorts first, and on equal distance
 * the smaller value wins. For target 5, 4 beats 6 (tie, 4 < 6) and 6 beats 3 (distance 1 vs 2).
 */
package unnamed;

public final class DistanceComparator implements Function2 {
    public final int target;

    public DistanceComparator(int i) {
        this.target = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        int i = this.target;
        // Only the sign is returned, so the result is always −1, 0 or 1.
        int abs = Math.abs(intValue - i) - Math.abs(intValue2 - i);
        if (abs == 0) {
            return Integer.valueOf(Integer.signum(intValue - intValue2));
        }
        return Integer.valueOf(Integer.signum(abs));
    }
}
