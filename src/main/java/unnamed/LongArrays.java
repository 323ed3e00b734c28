/*
 * Static helpers for long arrays: joining several into one, and folding a long into an int hash.
 */
package unnamed;

public abstract class LongArrays {

    public static long[] concat(long[]... arrays) {
        // The total is summed as a long so that a sum past int range fails the check instead of
        // wrapping.
        long len = 0;
        for (long[] array : arrays) {
            len += array.length;
        }
        int l = (int) len;
        ArgumentChecks.checkArgument(len, "the total number of elements (%s) in the arrays must fit in an int", len == l);
        long[] combined = new long[l];
        int offset = 0;
        for (long[] array : arrays) {
            System.arraycopy(array, 0, combined, offset, array.length);
            offset += array.length;
        }
        return combined;
    }

    public static int hashLong(long a) {
        return (int) (a ^ (a >>> 32));
    }

}
