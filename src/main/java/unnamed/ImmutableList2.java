/*
 * Base of an immutable random-access list whose static factories gather elements into a fresh
 * array, run ArrayChecks over it and pass it to createFromArray. Any empty result becomes the
 * shared ColumnBatch.EMPTY. Reads go through the subclass's size() and get(i): search, equality,
 * hashing, copying, iteration and sublists are all built on those two calls. Every mutator throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * An immutable, random-access list.
 */
public abstract class ImmutableList2 extends ImmutableCollection3 implements List, RandomAccess {

    /**
     * One iterator shared by all empty lists, since it has no position to advance.
     */
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(ColumnBatch.EMPTY, 0);

    /** Creates an ImmutableList2 backed by the specified array. */
    public static ColumnBatch createFromArray(int size, Object[] contents) {
        // Every caller hands over an array that only it holds: a new literal, a toArray result or
        // a clone.
        if (size == 0) {
            return ColumnBatch.EMPTY;
        }
        return new ColumnBatch(size, contents);
    }

    public static ArgBuilder builder() {
        return new ArgBuilder(4);
    }

    public static ImmutableList2 copyOf(Collection col) {
        // An immutable collection gives its own list view; a partial view is copied into a new
        // array of just its elements, and a full one is returned as is.
        if (col instanceof ImmutableCollection3) {
            ImmutableList2 list2 = ((ImmutableCollection3) col).toImmutableList();
            if (list2.isPartial()) {
                Object[] array = list2.toArray(EMPTY_ARRAY);
                return createFromArray(array.length, array);
            }
            return list2;
        }
        Object[] objects = col.toArray();
        ArrayChecks.checkElements(objects.length, objects);
        return createFromArray(objects.length, objects);
    }

    public static ColumnBatch copyOfArray(Object[] objs) {
        if (objs.length == 0) {
            return ColumnBatch.EMPTY;
        }
        // Cloned so that later writes to the caller's array cannot reach the list.
        Object[] clone = objs.clone();
        ArrayChecks.checkElements(clone.length, clone);
        return createFromArray(clone.length, clone);
    }

    public static ColumnBatch of(Object e1) {
        Object[] array = new Object[]{e1};
        ArrayChecks.checkElements(1, array);
        return createFromArray(1, array);
    }

    public static ColumnBatch of(Object e1, Object e2) {
        Object[] array = new Object[]{e1, e2};
        ArrayChecks.checkElements(2, array);
        return createFromArray(2, array);
    }

    public static ColumnBatch of(Object e1, Object e2, Object e3, Object e4, Object e5) {
        Object[] array = new Object[]{e1, e2, e3, e4, e5};
        ArrayChecks.checkElements(5, array);
        return createFromArray(5, array);
    }

    public static ColumnBatch of(Object e1, Object e2, Object e3, Object e4, Object e5,
            Object e6, Object e7, Object e8, Object e9, Object e10,
            Object e11, Object e12, Object... others) {
        // 2147483635 is Integer.MAX_VALUE minus 12, so others.length + 12 below cannot overflow.
        Assertions.checkArgument("the total number of elements must fit in an int", others.length <= 2147483635);
        Object[] objects = new Object[others.length + 12];
        objects[0] = e1;
        objects[1] = e2;
        objects[2] = e3;
        objects[3] = e4;
        objects[4] = e5;
        objects[5] = e6;
        objects[6] = e7;
        objects[7] = e8;
        objects[8] = e9;
        objects[9] = e10;
        objects[10] = e11;
        objects[11] = e12;
        System.arraycopy(others, 0, objects, 12, others.length);
        ArrayChecks.checkElements(objects.length, objects);
        return createFromArray(objects.length, objects);
    }

    public static ColumnBatch of(String e1, String e2, String e3, String e4, String e5, String e6) {
        Object[] array = new Object[]{e1, e2, e3, e4, e5, e6};
        ArrayChecks.checkElements(6, array);
        return createFromArray(6, array);
    }

    public static ColumnBatch sortedCopyOf(Iterable iterable, Comparator comparator) {
        // getClass() forces a NullPointerException for a null comparator before any work is done.
        comparator.getClass();
        Collection col;
        if (iterable instanceof Collection) {
            col = (Collection) iterable;
        } else {
            Iterator it = iterable.iterator();
            ArrayList arrayList = new ArrayList();
            // Same early null check, applied to the iterator.
            it.getClass();
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            col = arrayList;
        }
        Object[] array = col.toArray();
        ArrayChecks.checkElements(array.length, array);
        // Arrays.sort on objects is a stable merge sort, so elements that compare equal keep their
        // order.
        Arrays.sort(array, comparator);
        return createFromArray(array.length, array);
    }

    @Override
    public final ImmutableList2 toImmutableList() {
        return this;
    }

    @Override
    public final void add(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection col) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyTo(int offset, Object[] dest) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        List list = (List) o;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared by index; other lists are walked with two iterators.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ObjectEquality.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator it = iterator();
        Iterator otherIt = list.iterator();
        while (it.hasNext()) {
            if (!otherIt.hasNext() || !ObjectEquality.equal(it.next(), otherIt.next())) {
                return false;
            }
        }
        // Sizes already matched, so this only confirms that the other iterator is also used up.
        return !otherIt.hasNext();
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // The double complement leaves the value unchanged, so this is 31 * hash + element
            // hash, the List.hashCode rule, with overflow wrapping.
            hash = ~~(get(i).hashCode() + hash * 31);
        }
        return hash;
    }

    @Override
    public int indexOf(Object obj) {
        // A null argument is never searched for and gives -1.
        if (obj != null) {
            int size = size();
            for (int i = 0; i < size; i++) {
                if (obj.equals(get(i))) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final IteratorLike unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj != null) {
            for (int i = size() - 1; i >= 0; i--) {
                if (obj.equals(get(i))) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final IndexedListIterator listIterator(int index) {
        // index may equal size(), which places the cursor after the last element.
        Assertions.checkPositionIndex(index, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new IndexedListIterator(this, index);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList2 subList(int fromIndex, int toIndex) {
        Assertions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // The full range returns this list itself, an empty range returns EMPTY, and otherwise a
        // SubList view is made; on a list of 10, subList(2, 5) gives SubList(this, 2, 3).
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ColumnBatch.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }
}
