package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A compact hash map: keys and values sit in parallel arrays in insertion order (a removal moves
 * the last entry into the freed slot), and a bucket table links the entries of each hash chain.
 * The low five bits of modCount hold the table's size as a power of two, so every change steps
 * modCount by 32. Once a chain grows past MAX_CHAIN entries, the map moves into a LinkedHashMap
 * delegate that answers every call from then on.
 */
public final class CompactHashMap extends AbstractMap {
    /** Returned by lookup when the key is absent. */
    public static final Object NOT_FOUND = new Object();
    /** The longest hash chain kept before the map moves into its delegate. */
    public static final int MAX_CHAIN = 9;

    /** Per bucket, 1 + the index of its chain's first entry (0 = empty); null until first put. */
    public transient Object table;
    /**
     * Per entry: the hash bits above the table's mask and, within the mask, 1 + the index of the
     * next entry of the chain (0 = end).
     */
    public transient int[] entries;
    public transient Object[] keys;
    public transient Object[] values;
    /** Counts changes in steps of 32; the low five bits hold the table's size bits. */
    public transient int modCount;
    /** How many entries the arrays hold. */
    public transient int size;
    /** Holds the entries once a chain grew too long; null before. */
    public transient Map delegate;
    /** How many entries the first allocation makes room for. */
    public final int expectedSize;

    public CompactHashMap() {
        this(3);
    }

    public CompactHashMap(int expectedSize) {
        this.expectedSize = Math.max(expectedSize, 1);
    }

    /** True while nothing was allocated (no put yet, or cleared after moving to the delegate). */
    public boolean needsRebuild() {
        return table == null;
    }

    /** The bucket table's mask: its size less one. */
    public int computeHash() {
        return (1 << (modCount & 31)) - 1;
    }

    /** The delegate map, or null while the arrays hold the entries. */
    public Map delegateMap() {
        return delegate;
    }

    /** The keys by slot. */
    public Object[] keysArray() {
        return Objects.requireNonNull(keys);
    }

    /** The values by slot. */
    public Object[] valuesArray() {
        return Objects.requireNonNull(values);
    }

    /** The index of key's entry in the arrays, or -1 when it has none. */
    public int indexOf(Object key) {
        if (needsRebuild()) {
            return -1;
        }
        int hash = ProtoWriter.hashMix(key);
        int mask = computeHash();
        int next = ((int[]) table)[hash & mask];
        while (next != 0) {
            int index = next - 1;
            int entry = entries[index];
            if ((entry & ~mask) == (hash & ~mask) && Objects.equals(key, keys[index])) {
                return index;
            }
            next = entry & mask;
        }
        return -1;
    }

    @Override
    public int size() {
        return delegate != null ? delegate.size() : size;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate != null ? delegate.containsKey(key) : indexOf(key) != -1;
    }

    @Override
    public Object get(Object key) {
        if (delegate != null) {
            return delegate.get(key);
        }
        int index = indexOf(key);
        return index == -1 ? null : values[index];
    }

    @Override
    public Object put(Object key, Object value) {
        if (delegate != null) {
            return delegate.put(key, value);
        }
        if (needsRebuild()) {
            allocate();
        }
        int hash = ProtoWriter.hashMix(key);
        int mask = computeHash();
        int next = ((int[]) table)[hash & mask];
        int chain = 0;
        while (next != 0) {
            int index = next - 1;
            if ((entries[index] & ~mask) == (hash & ~mask) && Objects.equals(key, keys[index])) {
                Object old = values[index];
                values[index] = value;
                return old;
            }
            chain++;
            next = entries[index] & mask;
        }
        if (chain >= MAX_CHAIN) {
            moveToDelegate();
            return delegate.put(key, value);
        }
        int newIndex = size;
        // An entry's link (index + 1) must fit within the mask, so the table doubles first.
        if (newIndex + 1 > mask) {
            rehash((modCount & 31) + 1);
            mask = computeHash();
        }
        if (newIndex == keys.length) {
            int capacity = Math.max(4, keys.length * 2);
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
            entries = Arrays.copyOf(entries, capacity);
        }
        int[] buckets = (int[]) table;
        int bucket = hash & mask;
        entries[newIndex] = (hash & ~mask) | buckets[bucket];
        buckets[bucket] = newIndex + 1;
        keys[newIndex] = key;
        values[newIndex] = value;
        size = newIndex + 1;
        modCount += 32;
        return null;
    }

    @Override
    public Object remove(Object key) {
        if (delegate != null) {
            return delegate.remove(key);
        }
        Object old = lookup(key);
        return old == NOT_FOUND ? null : old;
    }

    /** Removes key's entry and returns its value, or NOT_FOUND when there is none. */
    public Object lookup(Object key) {
        if (delegate != null) {
            return delegate.containsKey(key) ? delegate.remove(key) : NOT_FOUND;
        }
        if (needsRebuild()) {
            return NOT_FOUND;
        }
        int mask = computeHash();
        int index = AuthCallback.findEntry(key, null, mask, table, entries, keys, null);
        if (index == -1) {
            return NOT_FOUND;
        }
        Object old = values[index];
        removeAt(index, mask);
        size--;
        modCount += 32;
        return old;
    }

    /**
     * Frees slot index, already unlinked from its chain, by moving the last entry into it and
     * relinking that entry's chain; size and modCount are left to the caller.
     */
    public void removeAt(int index, int mask) {
        int last = size - 1;
        if (index < last) {
            Object key = keys[last];
            keys[index] = key;
            values[index] = values[last];
            entries[index] = entries[last];
            int[] buckets = (int[]) table;
            int bucket = ProtoWriter.hashMix(key) & mask;
            int next = buckets[bucket];
            if (next == last + 1) {
                buckets[bucket] = index + 1;
            } else {
                int previous;
                do {
                    previous = next - 1;
                    next = entries[previous] & mask;
                } while (next != last + 1);
                entries[previous] = (entries[previous] & ~mask) | (index + 1);
            }
        }
        keys[last] = null;
        values[last] = null;
        entries[last] = 0;
    }

    @Override
    public void clear() {
        if (needsRebuild() && delegate == null) {
            return;
        }
        modCount += 32;
        if (delegate != null) {
            delegate = null;
        } else {
            Arrays.fill(keys, 0, size, null);
            Arrays.fill(values, 0, size, null);
            Arrays.fill(entries, 0, size, 0);
            Arrays.fill((int[]) table, 0);
        }
        size = 0;
    }

    @Override
    public Set entrySet() {
        return new MapEntrySetView(this, 0);
    }

    @Override
    public Set keySet() {
        return new MapEntrySetView(this, 1);
    }

    private void allocate() {
        int bits = Math.max(2, 32 - Integer.numberOfLeadingZeros(expectedSize));
        table = new int[1 << bits];
        modCount = (modCount & ~31) | bits;
        keys = new Object[expectedSize];
        values = new Object[expectedSize];
        entries = new int[expectedSize];
    }

    private void rehash(int bits) {
        int mask = (1 << bits) - 1;
        int[] buckets = new int[1 << bits];
        for (int i = 0; i < size; i++) {
            int hash = ProtoWriter.hashMix(keys[i]);
            entries[i] = (hash & ~mask) | buckets[hash & mask];
            buckets[hash & mask] = i + 1;
        }
        table = buckets;
        modCount = (modCount & ~31) | bits;
    }

    private void moveToDelegate() {
        LinkedHashMap map = new LinkedHashMap(size * 2);
        for (int i = 0; i < size; i++) {
            map.put(keys[i], values[i]);
        }
        delegate = map;
        table = null;
        keys = null;
        values = null;
        entries = null;
        size = 0;
        modCount += 32;
    }
}
