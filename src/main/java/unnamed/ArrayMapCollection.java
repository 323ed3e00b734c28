/*
 * A Collection view over the elements of an IndexedMap. Clearing and removal go straight to the
 * map, so changes made through the view show in the map and the other way round. add and addAll
 * are refused. Lookups use the map's indexOf, and bulk removal and array copying walk positions 0
 * to size - 1 through elementAt.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayMapCollection implements Collection {
    /**
     * The backing map, shared with its owner; the view keeps no state of its own.
     */
    public final IndexedMap map;

    public ArrayMapCollection(IndexedMap map) {
        this.map = map;
    }

    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.map.clear();
    }

    public final boolean contains(Object obj) {
        // Membership means indexOf returned a non-negative position; a negative value means the
        // element is absent.
        return this.map.indexOf(obj) >= 0;
    }

    public final boolean containsAll(Collection collection) {
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new IndexedIterator(this.map, 1);
    }

    public final boolean remove(Object obj) {
        IndexedMapBase base = this.map;
        // The position is found first so that removeAt can drop that entry; an absent element
        // leaves the map unchanged and returns false.
        int a = base.indexOf(obj);
        if (a < 0) {
            return false;
        }
        base.removeAt(a);
        return true;
    }

    public final boolean removeAll(Collection collection) {
        IndexedMapBase base = this.map;
        int i = base.size;
        int i2 = 0;
        boolean z = false;
        while (i2 < i) {
            if (collection.contains(base.elementAt(i2))) {
                base.removeAt(i2);
                // The loop treats removeAt as moving later entries down one place, so the index
                // steps back to test the entry now at this spot, and the bound shrinks with the
                // map. For example, removing index 1 of 4 rechecks index 1 with a bound of 3.
                i2--;
                i--;
                z = true;
            }
            i2++;
        }
        return z;
    }

    public final boolean retainAll(Collection collection) {
        IndexedMapBase base = this.map;
        int i = base.size;
        boolean z = false;
        int i2 = 0;
        while (i2 < i) {
            if (!collection.contains(base.elementAt(i2))) {
                base.removeAt(i2);
                // This uses the same step-back as removeAll, so each remaining entry is tested
                // exactly once.
                i2--;
                i--;
                z = true;
            }
            i2++;
        }
        return z;
    }

    public final int size() {
        return this.map.size;
    }

    public final Object[] toArray(Object[] objArr) {
        IndexedMapBase base = this.map;
        int i = base.size;
        if (objArr.length < i) {
            // If the array is too small, a new one is made with the caller's component type and
            // exact size, and the caller's array is left as it was.
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = base.elementAt(i2);
        }
        if (objArr.length > i) {
            // A larger array gets a null right after the last element, per the Collection
            // contract; the slots after it keep their values.
            objArr[i] = null;
        }
        return objArr;
    }

    public final Object[] toArray() {
        IndexedMapBase base = this.map;
        int i = base.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = base.elementAt(i2);
        }
        return objArr;
    }
}
