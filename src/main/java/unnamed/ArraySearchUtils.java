/*
 * Holds shared zero-length int and Object arrays and two stateless binary searches over the sorted
 * leading part of an int or long array; subclasses supply the two abstract checks.
 */
package unnamed;

public abstract class ArraySearchUtils {

    public static final int[] EMPTY_INT_ARRAY;
    public static final Object[] EMPTY_OBJECT_ARRAY;

    public abstract boolean isAvailable();

    public abstract boolean accepts(String value);

    static {
        EMPTY_INT_ARRAY = new int[0];
        EMPTY_OBJECT_ARRAY = new Object[0];
    }

    // Returns the index of key, or the bitwise complement of its insertion point.
    public static final int binarySearchInts(int base, int key, int[] nums) {
        // Only nums[0..base-1] is searched, and it must be sorted ascending; base 0 returns ~0 =
        // -1, and with duplicates any matching index may come back.
        int low = 0;
        int high = base - 1;
        while (low <= high) {
            // Parsed as (low + high) >>> 1; the unsigned shift keeps the midpoint non-negative
            // even when the sum overflows. Example: {2,5,9}, base 3, key 6 ends with low 2 and
            // returns ~2 = -3.
            int mid = low + high >>> 1;
            int i = nums[mid];
            if (i < key) {
                low = mid + 1;
                continue;
            }
            if (i <= key) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    // Returns the index of key, or the bitwise complement of its insertion point.
    public static final int binarySearchLongs(long[] nums, int base, long key) {
        int low = 0;
        int high = base - 1;
        while (low <= high) {
            int i = low + high >>> 1;
            long l = nums[i];
            if (l < key) {
                low = i + 1;
                continue;
            }
            if (l <= key) {
                return i;
            }
            high = i - 1;
        }
        return ~low;
    }
}
