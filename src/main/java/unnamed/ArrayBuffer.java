package unnamed;

import java.util.Arrays;

/**
 * An insertion-ordered map's storage: keys and values in parallel arrays, slot by slot. A removed
 * slot stays in place (no longer present) so iterators keep their positions; modCount counts
 * structural changes.
 */
public final class ArrayBuffer {
    public Object[] keys;
    public Object[] values;
    /** Whether each slot still holds an entry. */
    public boolean[] present;
    /** Slots used so far, removed ones included. */
    public int length;
    public int size;
    public int modCount;

    public ArrayBuffer(int capacity) {
        this.keys = new Object[Math.max(capacity, 1)];
        this.values = new Object[keys.length];
        this.present = new boolean[keys.length];
    }

    /** The slot holding key, or -1. */
    public int indexOf(Object key) {
        for (int i = 0; i < length; i++) {
            if (present[i] && java.util.Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Sets key's value, adding a slot for a new key; returns the old value or null. */
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        if (length == keys.length) {
            keys = Arrays.copyOf(keys, length * 2);
            values = Arrays.copyOf(values, length * 2);
            present = Arrays.copyOf(present, length * 2);
        }
        keys[length] = key;
        values[length] = value;
        present[length] = true;
        length++;
        size++;
        modCount++;
        return null;
    }

    /** Drops the entry in slot index. */
    public void removeAt(int index) {
        present[index] = false;
        keys[index] = null;
        values[index] = null;
        size--;
        modCount++;
    }
}
