/*
 * Walks a CompactHashMap by dense slot index, from 0 up to size - 1, and hands each index to the
 * subclass's valueAt. The map's modCount is captured at construction and compared on every next
 * and remove, so a change made outside this iterator is reported through Logger2 rather than
 * iterated over. remove deletes the key stored at the last returned index and steps nextIndex back
 * so that index is visited again. The three modes share identical hasNext and next logic and
 * differ only in how remove reports a missing next call and reads the key.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;

/**
 * Fail-fast iterator over a CompactHashMap. The constructor overload sets mode: no tag gives 0 (keys),
 * while a byte gives 1 and a char gives 2; each returns valueAt.
 */
public abstract class MapIterator implements Iterator {
    /**
     * Chosen by the constructor overload; the byte and char arguments themselves are never read.
     */
    public final int mode;
    public int expectedModCount;
    /**
     * Index returned by the latest next(), or -1 when there is nothing to remove.
     */
    public int lastIndex;
    /**
     * Typed as AbstractMap, but every constructor stores a CompactHashMap, so the casts in next
     * and remove hold.
     */
    public final AbstractMap map;
    /**
     * Slot index the next call returns; -1 means exhausted.
     */
    public int nextIndex;

    public MapIterator(CompactHashMap map, byte b) {
        this.mode = 1;
        this.map = map;
        this.expectedModCount = map.modCount;
        // An empty map starts at -1, so hasNext is false at once.
        nextIndex = map.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    public MapIterator(CompactHashMap map, char c) {
        this.mode = 2;
        this.map = map;
        this.expectedModCount = map.modCount;
        nextIndex = map.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return nextIndex >= 0;
            case 1:
                return nextIndex >= 0;
            default:
                return nextIndex >= 0;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object obj = null;
        Object obj2 = null;
        Object obj3 = null;
        switch (this.mode) {
            case 0:
                CompactHashMap mapBaseIterator = (CompactHashMap) this.map;
                if (mapBaseIterator.modCount != this.expectedModCount) {
                    Logger2.throwConcurrentModification();
                    return obj3;
                } else if (hasNext()) {
                    this.lastIndex = nextIndex;
                    obj3 = valueAt(this.lastIndex);
                    int following = nextIndex + 1;
                    // Example: with size 3, indices 0, 1 and 2 are returned; after 2, following is
                    // 3, which is not below 3, so nextIndex becomes -1.
                    nextIndex = following < mapBaseIterator.size ? following : -1;
                    return obj3;
                } else {
                    CallbackAdapter3.throwNoSuchElement();
                    return obj3;
                }
            case 1:
                CompactHashMap mapBaseIterator2 = (CompactHashMap) this.map;
                if (mapBaseIterator2.modCount != this.expectedModCount) {
                    Logger2.throwConcurrentModification();
                    return obj2;
                } else if (hasNext()) {
                    this.lastIndex = nextIndex;
                    obj2 = valueAt(this.lastIndex);
                    int following = nextIndex + 1;
                    nextIndex = following < mapBaseIterator2.size ? following : -1;
                    return obj2;
                } else {
                    CallbackAdapter3.throwNoSuchElement();
                    return obj2;
                }
            default:
                CompactHashMap mapBaseIterator3 = (CompactHashMap) this.map;
                if (mapBaseIterator3.modCount != this.expectedModCount) {
                    Logger2.throwConcurrentModification();
                    return obj;
                } else if (hasNext()) {
                    this.lastIndex = nextIndex;
                    obj = valueAt(this.lastIndex);
                    int following = nextIndex + 1;
                    nextIndex = following < mapBaseIterator3.size ? following : -1;
                    return obj;
                } else {
                    CallbackAdapter3.throwNoSuchElement();
                    return obj;
                }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        boolean z = false;
        switch (this.mode) {
            case 0:
                CompactHashMap mapBaseIterator = (CompactHashMap) this.map;
                if (mapBaseIterator.modCount == this.expectedModCount) {
                    if (this.lastIndex >= 0) {
                        z = true;
                    }
                    Assertions.check("no calls to next() since the last call to remove()", z);
                    // Must equal what CompactHashMap.remove adds to modCount, otherwise the next
                    // comparison fails and reports a concurrent modification.
                    this.expectedModCount += 32;
                    mapBaseIterator.remove(mapBaseIterator.keysArray()[this.lastIndex]);
                    // Stepping back makes the next call return the same slot index again; if the
                    // iterator was already exhausted, -1 becomes -2, which hasNext still reads as
                    // done.
                    nextIndex--;
                    // Cleared so that a second remove without an intervening next is refused.
                    this.lastIndex = -1;
                    return;
                }
                Logger2.throwConcurrentModification();
                return;
            case 1:
                CompactHashMap mapBaseIterator2 = (CompactHashMap) this.map;
                if (mapBaseIterator2.modCount != this.expectedModCount) {
                    Logger2.throwConcurrentModification();
                    return;
                } else if (this.lastIndex >= 0) {
                    this.expectedModCount += 32;
                    mapBaseIterator2.remove(mapBaseIterator2.keysArray()[this.lastIndex]);
                    nextIndex--;
                    this.lastIndex = -1;
                    return;
                } else {
                    DispatchingAdapter.throwIllegalStateMessage("no calls to next() since the last call to remove()");
                    return;
                }
            default:
                CompactHashMap mapBaseIterator3 = (CompactHashMap) this.map;
                if (mapBaseIterator3.modCount != this.expectedModCount) {
                    Logger2.throwConcurrentModification();
                    return;
                } else if (this.lastIndex >= 0) {
                    this.expectedModCount += 32;
                    // This mode reads the keys field directly and null-checks it with getClass
                    // instead of calling keysArray.
                    Object[] objArr = mapBaseIterator3.keys;
                    objArr.getClass();
                    mapBaseIterator3.remove(objArr[this.lastIndex]);
                    nextIndex--;
                    this.lastIndex = -1;
                    return;
                } else {
                    DispatchingAdapter.throwIllegalStateMessage("no calls to next() since the last call to remove()");
                    return;
                }
        }
    }

    public MapIterator(CompactHashMap map) {
        this.mode = 0;
        this.map = map;
        this.expectedModCount = map.modCount;
        nextIndex = map.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    public abstract Object valueAt(int index);
}
