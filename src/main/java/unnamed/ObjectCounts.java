package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Counts per element, kept in insertion order: keys[i] occurs counts[i] times, for i below size.
 */
public final class ObjectCounts {
    public Object[] keys = new Object[4];
    public int[] counts = new int[4];
    public int size;

    /** Makes room for at least capacity elements. */
    public final void ensureCapacity(int capacity) {
        if (capacity > this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.counts = Arrays.copyOf(this.counts, capacity);
        }
    }

    private int indexOf(Object key) {
        for (int i = 0; i < this.size; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** How many times key occurs; 0 when it doesn't. */
    public final int count(Object key) {
        int i = indexOf(key);
        return i < 0 ? 0 : this.counts[i];
    }

    /** The same as count. */
    public final int countOf(Object key) {
        return count(key);
    }

    /** Sets key's count; returns the count it had. */
    public final int put(int count, Object key) {
        int i = indexOf(key);
        if (i >= 0) {
            int old = this.counts[i];
            this.counts[i] = count;
            return old;
        }
        if (this.size == this.keys.length) {
            ensureCapacity(this.size * 2);
        }
        this.keys[this.size] = key;
        this.counts[this.size] = count;
        this.size++;
        return 0;
    }
}
