package unnamed;

/**
 * Array helpers for the crypto code: copies, concatenation, membership and a content hash.
 */
public final class ArrayUtil2 {
    private ArrayUtil2() {
    }

    /** A copy of data, or null for null. */
    public static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }

    /** Same as {@link #copy}. */
    public static byte[] copyOf(byte[] data) {
        return copy(data);
    }

    /** The bytes from (inclusive) to to (exclusive) as a new array. */
    public static byte[] copyOfRange(byte[] data, int from, int to) {
        int length = to - from;
        if (length < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        byte[] range = new byte[length];
        System.arraycopy(data, from, range, 0, Math.min(data.length - from, length));
        return range;
    }

    /** a followed by b; a null side counts as empty (both null gives null). */
    public static byte[] concat(byte[] a, byte[] b) {
        if (a == null) {
            return copy(b);
        }
        if (b == null) {
            return copy(a);
        }
        byte[] joined = new byte[a.length + b.length];
        System.arraycopy(a, 0, joined, 0, a.length);
        System.arraycopy(b, 0, joined, a.length, b.length);
        return joined;
    }

    /** True for null or an empty array. */
    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    public static boolean contains(short[] values, short value) {
        for (short v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /** A hash of the contents; 0 for null. Equal contents give equal hashes. */
    public static int hashBytes(byte[] data) {
        if (data == null) {
            return 0;
        }
        int hash = data.length + 1;
        for (int i = data.length - 1; i >= 0; i--) {
            hash *= 257;
            hash ^= data[i];
        }
        return hash;
    }

    /** Same as {@link #hashBytes}. */
    public static int hashOf(byte[] data) {
        return hashBytes(data);
    }

    /** Same as {@link #hashBytes}. */
    public static int hashCode(byte[] data) {
        return hashBytes(data);
    }
}
