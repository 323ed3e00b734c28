package unnamed;

/** A set kept as an array of its size elements, read and removed by index. */
public final class SparseSet {
    public Object[] array;
    public int size;

    public SparseSet(int capacity) {
        this.array = new Object[capacity];
    }

    /** Removes element index, moving the later ones down. */
    public Object removeAt(int index) {
        Object removed = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        array[--size] = null;
        return removed;
    }
}
