package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A small map kept as two parallel lists in insertion order, for caches of a few entries (view
 * constructors, pending font requests, menu item wrappers, frame times). size is the number of
 * entries; index-based access walks them in order.
 */
public final class ConstructorCache {
    public int size;
    private final ArrayList<Object> keys;
    private final ArrayList<Object> values;

    public ConstructorCache(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    private int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys.get(i), key)) {
                return i;
            }
        }
        return -1;
    }

    /** The value stored under key, or null. */
    public Object get(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : values.get(index);
    }

    /** Stores value under key and returns the value it replaced, or null. */
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        size++;
        return null;
    }

    /** Removes key and returns its value, or null when it was absent. */
    public Object remove(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : removeAt(index);
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    /** Replaces the value at index and returns the old one. */
    public Object setValueAt(int index, Object value) {
        return values.set(index, value);
    }

    /** Removes the entry at index and returns its value. */
    public Object removeAt(int index) {
        keys.remove(index);
        size--;
        return values.remove(index);
    }
}
