/*
 * Array-backed list of objects in which only the first _size slots of content are elements. Every
 * mutator calls checkMutable first and bumps modCount after it changes the array. A full array
 * grows to size*3/2+1, so a zero-length array grows to length 1. mutableCopyWithCapacity and grow
 * return a new mutable list over a copied array.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableObjectList
extends AbstractMutableList
implements RandomAccess, ScopedHandle {
    /**
     * Shared zero-length instance, created with false passed as the base class flag.
     */
    public static final MutableObjectList EMPTY = new MutableObjectList(new Object[0], 0, false);
    public Object[] content;
    public int _size;

    public MutableObjectList(Object[] arrobject, int n, boolean bl) {
        super(bl);
        this.content = arrobject;
        this._size = n;
    }

    @Override
    public final void add(int n, Object object) {
        this.checkMutable();
        // Insertion accepts n from 0 to _size inclusive, where n == _size appends; any other n
        // falls through to the out-of-bounds error with the index and size.
        if (n >= 0) {
            int size = this._size;
            if (n <= size) {
                int n2 = n + 1;
                Object[] arrobject = this.content;
                if (size < arrobject.length) {
                    System.arraycopy(arrobject, n, arrobject, n2, size - n);
                } else {
                    // Full array: allocate size*3/2+1 slots (e.g. 4 becomes 7), then copy the
                    // prefix before n and the suffix shifted up by one in two copies, leaving slot
                    // n free.
                    Object[] arrobject2 = new Object[size * 3 / 2 + 1];
                    System.arraycopy(arrobject, 0, arrobject2, 0, n);
                    System.arraycopy(this.content, n, arrobject2, n2, this._size - n);
                    this.content = arrobject2;
                }
                this.content[n] = object;
                this._size++;
                this.modCount++;
                return;
            }
        }
        IndexErrors.throwOutOfBounds(DrawableFactory.formatMessage(n, this._size, "Index:", ", Size:"));
    }

    /**
     * Valid indexes run from 0 to _size - 1; slots of content at or past _size are not elements
     * even when they hold references.
     */
    public final void checkIndex(int n) {
        if (n >= 0 && n < this._size) {
            return;
        }
        IndexErrors.throwOutOfBounds(DrawableFactory.formatMessage(n, this._size, "Index:", ", Size:"));
    }

    @Override
    public final IndexedList mutableCopyWithCapacity(int n) {
        // The requested capacity must be at least the current size so no element is cut off; a
        // smaller value goes to ArgumentChecks.fail.
        if (n >= this._size) {
            Object[] arrobject = Arrays.copyOf(this.content, n);
            return new MutableObjectList(arrobject, this._size, true);
        }
        ArgumentChecks.fail();
        return null;
    }

    /** The same mutable copy, as a proto message's repeated field. */
    @Override
    public final ScopedHandle grow(int capacity) {
        return (ScopedHandle) mutableCopyWithCapacity(capacity);
    }

    @Override
    public final Object get(int n) {
        this.checkIndex(n);
        return this.content[n];
    }

    @Override
    public final Object remove(int n) {
        this.checkMutable();
        this.checkIndex(n);
        Object[] arrobject = this.content;
        Object object = arrobject[n];
        int size = this._size;
        // Elements are shifted down only when the removed one is not the last; the old last slot
        // keeps its reference after _size drops.
        if (n < size - 1) {
            System.arraycopy(arrobject, n + 1, arrobject, n, size - n - 1);
        }
        this._size--;
        this.modCount++;
        return object;
    }

    @Override
    public final Object set(int n, Object object) {
        this.checkMutable();
        this.checkIndex(n);
        Object[] arrobject = this.content;
        Object object2 = arrobject[n];
        arrobject[n] = object;
        this.modCount++;
        return object2;
    }

    @Override
    public final int size() {
        return this._size;
    }

    @Override
    public final boolean add(Object object) {
        this.checkMutable();
        int size = this._size;
        Object[] arrobject = this.content;
        if (size == arrobject.length) {
            // Appending to a full array grows it to size*3/2+1, e.g. length 0 becomes 1 and length
            // 2 becomes 4.
            this.content = Arrays.copyOf(arrobject, size * 3 / 2 + 1);
        }
        this.content[this._size++] = object;
        this.modCount++;
        return true;
    }
}
