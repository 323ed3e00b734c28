/*
 * Presents the entries of an ArrayBackedMap as a java.util.Set view that holds only a reference to
 * the map, so every read and removal acts on the map directly. Elements are read by position
 * through valueAt over indices 0 to size-1. Membership goes through containsKey, and removal goes
 * through indexOf then removeAt. Adding is refused, while clear and the bulk removals change the
 * backing map.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set {
    public final ArrayBackedMap map;

    public MapKeySetView(ArrayBackedMap arrayBackedMap) {
        this.map = arrayBackedMap;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        // The view only reads and removes, so any add throws.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        // Empties the backing map, not just this view.
        this.map.clear();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        return this.map.containsAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        ArrayBackedMap arrayBackedMap = this.map;
        if (this == obj) {
            return true;
        }
        // Equal to any Set with the same size whose elements the map all contains, whatever that
        // Set's class.
        if (obj instanceof Set) {
            try {
                Set set = (Set) obj;
                if (arrayBackedMap.size == set.size() && arrayBackedMap.containsAll(set)) {
                    return true;
                }
                return false;
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
                return false;
            }
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        InternalRendererCache internalRendererCache = this.map;
        int i = 0;
        for (int i2 = internalRendererCache.size - 1; i2 >= 0; i2--) {
            Object valueAt = internalRendererCache.valueAt(i2);
            // Sums element hashes with null as 0, so order does not matter: hashes 3 and 5 give 8.
            i += valueAt == null ? 0 : valueAt.hashCode();
        }
        return i;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        return new IndexedIterator(this.map, 0);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        InternalRendererCache internalRendererCache = this.map;
        int indexOf = internalRendererCache.indexOf(obj);
        if (indexOf >= 0) {
            // indexOf returns a negative value when absent, which leaves the map unchanged and
            // returns false.
            internalRendererCache.removeAt(indexOf);
            return true;
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        return this.map.removeAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        InternalRendererCache internalRendererCache = this.map;
        int i = internalRendererCache.size;
        // Walks from the last index down so removeAt never shifts an index still to be visited.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(internalRendererCache.valueAt(i2))) {
                internalRendererCache.removeAt(i2);
            }
        }
        // Reports a change only if the size shrank: size 4 with one element dropped gives 4 != 3,
        // true.
        return i != internalRendererCache.size;
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.map.size;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray(Object[] objArr) {
        InternalRendererCache internalRendererCache = this.map;
        int i = internalRendererCache.size;
        if (objArr.length < i) {
            // A too-short array is replaced by a new one of the same component type sized exactly
            // to the map.
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = internalRendererCache.valueAt(i2);
        }
        if (objArr.length > i) {
            // With room to spare, the slot just past the last element is nulled: length 5 and size
            // 3 set index 3.
            objArr[i] = null;
        }
        return objArr;
    }

    @Override // java.util.Collection, java.util.Set
    public final Object[] toArray() {
        InternalRendererCache internalRendererCache = this.map;
        int i = internalRendererCache.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = internalRendererCache.valueAt(i2);
        }
        return objArr;
    }
}
