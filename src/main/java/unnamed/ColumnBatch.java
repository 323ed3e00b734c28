/*
 * Keeps the given array by reference, without copying, and exposes only its first size slots.
 */
package unnamed;

/** An immutable list backed by the first size elements of an array. */
public final class ColumnBatch extends ImmutableList2 {
    /** The shared empty list. */
    public static final ColumnBatch EMPTY = new ColumnBatch(0, new Object[0]);

    public final transient Object[] contents;
    public final transient int size;

    public ColumnBatch(int size, Object[] contents) {
        this.size = size;
        this.contents = contents;
    }

    @Override
    public Object get(int index) {
        // The index is checked against size, not the array length, so slots past size stay hidden.
        Preconditions2.checkElementIndex(index, size);
        return contents[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isPartial() {
        return false;
    }

    @Override
    public int copyTo(int offset, Object[] dest) {
        // Returns the next free slot in dest; for example, offset 2 with size 3 gives 5.
        System.arraycopy(contents, 0, dest, offset, size);
        return offset + size;
    }
}
