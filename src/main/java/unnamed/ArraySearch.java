package unnamed;

/** Searches in sorted arrays. */
public final class ArraySearch {
    private ArraySearch() {
    }

    /**
     * The index of the first element greater than value (or equal to it too, when inclusive);
     * array.length when there is none.
     */
    public static int searchCeil(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (!inclusive && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}
