/*
 * Set view that reads and writes one owner object, with the integer kind choosing how each
 * operation treats it. For kinds 1, 3 and 4 the elements are Map.Entry pairs: contains looks the
 * key up in the SortedArrayMap2 and compares the value, and add and remove call contains first,
 * then putEntry or remove on the map, so the set and the map act as one store. Other kinds inherit
 * add, remove, contains and clear from AbstractSet and depend only on iterator and size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// Set view over one of several backing collections; kinds 1, 3 and 4 are entry sets of sorted maps.
public class MapViewSet extends AbstractSet {
    /**
     * In iterator and size, kind 0 is a SparseSet, 2 a DualTableIndex, and 1, 3 and every other
     * kind a SortedArrayMap2.
     */
    public final int kind;
    /**
     * Its runtime type must match kind as described above, since each operation casts it without a
     * check and a mismatch throws ClassCastException.
     */
    public final Object owner;

    public MapViewSet(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean add(Object obj) {
        // An existing key with a different value is overwritten by putEntry, and the call still
        // returns true. An identical pair is left alone and returns false.
        int kind = this.kind;
        boolean added = false;
        Object owner = this.owner;
        switch (kind) {
            case 1:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    if (!contains(entry)) {
                        ((SortedArrayMap2) owner).putEntry((Comparable) entry.getKey(), entry.getValue());
                        added = true;
                    }
                    return added;
                }
            case 3:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    if (!contains(entry)) {
                        ((SortedArrayMap2) owner).putEntry((Comparable) entry.getKey(), entry.getValue());
                        added = true;
                    }
                    return added;
                }
            case 4:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    if (!contains(entry)) {
                        ((SortedArrayMap2) owner).putEntry((Comparable) entry.getKey(), entry.getValue());
                        added = true;
                    }
                    return added;
                }
            // Kinds 0, 2 and any above 4 use AbstractCollection.add, which throws
            // UnsupportedOperationException.
            default:
                return super.add(obj);
        }
    }

    @Override
    public void clear() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 1:
                ((SortedArrayMap2) owner).clear();
                return;
            case 3:
                ((SortedArrayMap2) owner).clear();
                return;
            case 4:
                ((SortedArrayMap2) owner).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override
    public boolean contains(Object obj) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 1:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    Object current = ((SortedArrayMap2) owner).get(entry.getKey());
                    Object value = entry.getValue();
                    // An entry counts as present only when its key maps to an equal value: with
                    // the map holding a=1, a=1 is contained but a=2 is not.
                    return current == value || (current != null && current.equals(value));
                }
            case 3:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object current = ((SortedArrayMap2) owner).get(key);
                    Object value = entry.getValue();
                    return current == value || (current != null && current.equals(value));
                }
            case 4:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object current = ((SortedArrayMap2) owner).get(key);
                    Object value = entry.getValue();
                    return current == value || (current != null && current.equals(value));
                }
            default:
                // Other kinds scan the iterator and compare each element with equals.
                return super.contains(obj);
        }
    }

    @Override
    public Iterator iterator() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Kind 2 hands this set, not the owner, to IndexedIterator2; kinds 1 and 3 pass 0
                // and 1 to SortedMapEntryIterator, and kind 4 and above use its one-argument
                // constructor.
                return new IndexedIterator((SparseSet) owner);
            case 1:
                return new SortedMapEntryIterator((SortedArrayMap2) owner, 0);
            case 2:
                return new IndexedIterator2(1, this);
            case 3:
                return new SortedMapEntryIterator((SortedArrayMap2) owner, 1);
            default:
                return new SortedMapEntryIterator((SortedArrayMap2) owner);
        }
    }

    @Override
    public boolean remove(Object obj) {
        int kind = this.kind;
        boolean removed = false;
        Object owner = this.owner;
        switch (kind) {
            case 1:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    // Removal needs the exact pair: with a=1 in the map, removing a=2 returns
                    // false and leaves a=1 in place.
                    if (contains(entry)) {
                        ((SortedArrayMap2) owner).remove(entry.getKey());
                        removed = true;
                    }
                    return removed;
                }
            case 3:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    if (contains(entry)) {
                        ((SortedArrayMap2) owner).remove(entry.getKey());
                        removed = true;
                    }
                    return removed;
                }
            case 4:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    if (contains(entry)) {
                        ((SortedArrayMap2) owner).remove(entry.getKey());
                        removed = true;
                    }
                    return removed;
                }
            default:
                // Other kinds use AbstractCollection.remove, which finds the element through the
                // iterator and removes it there.
                return super.remove(obj);
        }
    }

    @Override
    public final int size() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Kind 0 reads the SparseSet size field and kind 2 the DualTableIndex
                // uniqueKeyCount field directly, without calling any method.
                return ((SparseSet) owner).size;
            case 1:
                return ((SortedArrayMap2) owner).size();
            case 2:
                return ((DualTableIndex) owner).uniqueKeyCount;
            case 3:
                return ((SortedArrayMap2) owner).size();
            default:
                return ((SortedArrayMap2) owner).size();
        }
    }
}
