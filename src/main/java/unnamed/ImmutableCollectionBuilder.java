package unnamed;

/**
 * Base of the immutable collection builders: each adds one element at a time, and a full backing
 * array grows to the size expandedCapacity gives.
 */
public abstract class ImmutableCollectionBuilder {
    /** Adds element and returns this builder. */
    public abstract ImmutableCollectionBuilder append(Object element);

    /**
     * The array length to grow to: half again plus one, at least minCapacity (rounded up to a power
     * of two), and at most Integer.MAX_VALUE.
     */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
