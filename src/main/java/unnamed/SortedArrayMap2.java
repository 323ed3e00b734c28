/*
 * A map that keeps up to 16 entries in a sorted array and spills larger keys into a TreeMap.
 * Lookups binary-search the array, then fall back to the overflow map. Inserting into a full array
 * evicts its largest entry to the overflow, and removing from the array pulls the smallest
 * overflow entry back, so every array key stays below every overflow key. Every mutator first
 * calls checkMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap2
    extends AbstractMap
    implements Map
{
    /**
     * Sorted MutableEntry objects; only slots below size are live, and the array is allocated on
     * the first insert.
     */
    public Object[] entries;
    public boolean immutable;
    public Map overflow;
    public Map descendingOverflow;
    public volatile MapViewSet entrySetView;
    /**
     * Counts only the array entries; size() adds the overflow.
     */
    public int size;

    public SortedArrayMap2() {
        entries = null;
        // Starts as the shared empty map, and ensureOverflowMap swaps in a TreeMap on the first
        // spill.
        overflow = Collections.EMPTY_MAP;
        descendingOverflow = this.overflow;
        size = 0;
    }

    public final MutableEntry getEntry(int index) {
        Object[] array;
        // Checked against size, not the array length, so unused trailing slots are out of range.
        if (index < this.size) {
            array = this.entries;
            return (MutableEntry)array[index];
        } else {
            ArrayIndexOutOfBoundsException e = new ArrayIndexOutOfBoundsException(index);
            throw e;
        }
    }

    public final Set getOverflowEntries() {
        Set empty = Collections.EMPTY_SET;
        Map overflowMap = this.overflow;
        if (!overflowMap.isEmpty()) {
            return this.overflow.entrySet();
        } else {
            return empty;
        }
    }

    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int index = this.indexOf(key);
        if (index >= 0) {
            return ((MutableEntry)this.entries[index]).setValue(value);
        } else {
            this.checkMutable();
            if (this.entries == null) {
                this.entries = new Object[16];
            }

            // Converts indexOf's negative result back to an insertion point: -4 becomes 3.
            index = -(index + 1);
            // Only 16 entries live in the array; anything sorting past them goes to the overflow map.
            if (index >= 16) {
                return this.ensureOverflowMap().put(key, value);
            } else {
                // When the array is full, its largest entry moves to overflow and size drops to
                // 15, so the shift below has room.
                if (this.size == 16) {
                    MutableEntry last = (MutableEntry)this.entries[16 - 1];
                    this.size = 16 - 1;
                    this.ensureOverflowMap().put(last.key, last.value);
                }

                int length = this.entries.length;
                Object[] array = this.entries;
                // Shifts slots index..14 up by one. With size 16 and index 3, entries 3 to 14 move
                // to slots 4 to 15 and the new entry takes slot 3.
                System.arraycopy(array, index, array, index + 1, 16 - index - 1);
                Object[] target = this.entries;
                MutableEntry entry = new MutableEntry(this, key, value);
                target[index] = entry;
                this.size += (byte)1;
                return null;
            }
        }
    }

    @Override
    public final void clear() {
        this.checkMutable();
        // The array is dropped rather than its slots nulled; the next put allocates a fresh one.
        if (this.size != 0) {
            this.entries = (Object[])null;
            this.size = 0;
        }

        Map overflowMap = this.overflow;
        if (!overflowMap.isEmpty()) {
            this.overflow.clear();
        }

    }

    @Override
    public final boolean containsKey(Object key) {
        int index = this.indexOf((Comparable)key);
        boolean found = index >= 0;
        boolean result = false;
        if (found) {
            found = true;
        } else {
            if (this.overflow.containsKey(key)) {
                found = true;
            } else {
                found = false;
            }
        }

        if (found) {
            result = true;
        }

        return result;
    }

    public final Object removeEntryAt(int index) {
        this.checkMutable();
        Object[] array = this.entries;
        Object value = ((MutableEntry)array[index]).value;
        // Closes the gap; the refill from overflow then keeps the array full whenever overflow has
        // entries.
        System.arraycopy(array, index + 1, array, index, this.size - index - 1);
        this.size--;
        // Pull the smallest overflow entry back into the freed array slot.
        if (!this.overflow.isEmpty()) {
            Iterator iterator = this.ensureOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry)iterator.next();
            this.entries[this.size] = new MutableEntry(this, (Comparable)entry.getKey(), entry.getValue());
            this.size++;
            iterator.remove();
        }
        return value;
    }

    /** Binary search over the array part; returns -(insertion point + 1) when the key is absent. */
    public final int indexOf(Comparable key) {
        int count = this.size;
        int high = count - 1;
        int low = 0;
        if (high >= 0) {
            // Checking the last entry first lets a key larger than all others skip the search:
            // with size 5 it returns -6.
            int comparison = key.compareTo(((MutableEntry)this.entries[high]).key);
            if (comparison > 0) {
                count++;
                return -count;
            }
            if (comparison == 0) {
                return high;
            }
        }
        while (low <= high) {
            int middle = (low + high) / 2;
            int comparison = key.compareTo(((MutableEntry)this.entries[middle]).key);
            if (comparison < 0) {
                high = middle - 1;
                continue;
            }
            if (comparison <= 0) {
                return middle;
            }
            low = middle + 1;
        }
        // Example: with keys a, c, e, the key d ends the loop with low 2, giving -3.
        low++;
        return -low;
    }

    @Override
    public final Set entrySet() {
        // Created lazily on the first call and then reused.
        if (this.entrySetView == null) {
            this.entrySetView = new MapViewSet(4, this);
        }
        return this.entrySetView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SortedArrayMap2)) {
            return super.equals(other);
        } else {
            SortedArrayMap2 that = (SortedArrayMap2)other;
            int totalSize = this.size();
            int otherSize = that.size();
            boolean notEqual = false;
            if (totalSize != otherSize) {
                return false;
            } else {
                // When both array parts have the same length, entries are compared slot by slot,
                // and the overflow maps only if there are any. Otherwise the entry sets are
                // compared.
                int arraySize = this.size;
                boolean result = notEqual;
                if (arraySize == that.size) {
                    for(int i = 0; i < arraySize; ++i) {
                        if (!this.getEntry(i).equals(that.getEntry(i))) {
                            return result;
                        }
                    }

                    if (arraySize != totalSize) {
                        return this.overflow.equals(that.overflow);
                    } else {
                        result = true;
                    }

                    return result;
                } else {
                    return this.entrySet().equals(that.entrySet());
                }
            }
        }
    }

    public final void checkMutable() {
        if (this.immutable) {
            Logger2.throwReadOnly();
        }
    }

    public final SortedMap ensureOverflowMap() {
        this.checkMutable();
        // An emptied TreeMap is kept and reused; descendingOverflow is refreshed only when a new
        // TreeMap replaces the placeholder.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap map = new TreeMap();
            this.overflow = (Map)map;
            this.descendingOverflow = map.descendingMap();
        }

        Map overflowMap = this.overflow;
        return (SortedMap)overflowMap;
    }

    @Override
    public final Object get(Object key) {
        int index = this.indexOf((Comparable)key);
        if (index >= 0) {
            return ((MutableEntry)this.entries[index]).value;
        } else {
            // Keys not found in the array go to overflow, which may still be the empty
            // placeholder.
            return this.overflow.get(key);
        }
    }

    @Override
    public final int hashCode() {
        int count = this.size;
        int hash = 0;

        // Adds each array entry's hash code, then adds the overflow map's hash code when it has
        // entries.
        for(int i = 0; i < count; ++i) {
            Object entry = this.entries[i];
            hash += entry.hashCode();
        }

        if (this.overflow.size() > 0) {
            hash += this.overflow.hashCode();
        }

        return hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        return this.putEntry((Comparable)key, value);
    }

    @Override
    public final Object remove(Object key) {
        this.checkMutable();
        int index = this.indexOf((Comparable)key);
        if (index >= 0) {
            return this.removeEntryAt(index);
        } else {
            return this.overflow.isEmpty() ? null : this.overflow.remove(key);
        }
    }

    @Override
    public final int size() {
        // Total across both parts, unlike the size field.
        return this.size + this.overflow.size();
    }
}
