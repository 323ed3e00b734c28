package unnamed;

/**
 * Log metadata: a list of key/value entries read by index. Subclasses store the entries;
 * {@link #size}, {@link #get} (the key) and {@link #valueAt} read them.
 */
public abstract class ItemList {
    public abstract int getSize();

    public abstract Object getKey(int index);

    public abstract Object getValueAt(int index);

    /** The value stored under key (the first, for a repeated key), or null. */
    public abstract Object getValue(FieldDescriptor2 key);

    public final int size() {
        return getSize();
    }

    /** The key of entry index. */
    public final Object get(int index) {
        return getKey(index);
    }

    public final Object valueAt(int index) {
        return getValueAt(index);
    }

    /** Hands entry index's value to the caller that takes it over (e.g. a grouping value). */
    public final Object consume(int index) {
        return getValueAt(index);
    }
}
