package unnamed;

/**
 * Element checks for arrays handed to immutable collections.
 */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    /**
     * Throws NullPointerException naming the index of the first null among the first length
     * elements; returns the array when there is none.
     */
    public static Object[] checkElements(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
