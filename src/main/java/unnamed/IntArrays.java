package unnamed;

import java.util.Collection;

/** Helpers for int arrays. */
public final class IntArrays {
    private IntArrays() {
    }

    /** The first index in [start, end) holding value, or -1. */
    public static int indexOf(int[] array, int value, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /** The numbers of collection as an int array, in iteration order. */
    public static int[] toIntArray(Collection<? extends Number> collection) {
        int[] result = new int[collection.size()];
        int i = 0;
        for (Number n : collection) {
            result[i++] = n.intValue();
        }
        return result;
    }
}
