/*
 * Keeps a growable list of primitive ints in an array whose first size slots are live; mutation is
 * gated by ensureIsMutable from the parent. The boxed list methods unbox to int and share
 * checkIndex and the same shift-by-arraycopy logic, while addInt is the direct append path. When
 * full, capacity grows to size*3/2+1. EMPTY is a shared zero-length instance built with isMutable
 * false.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntList extends AbstractMutableList implements RandomAccess, MutableIntCollection {
    public static final IntList EMPTY = new IntList(0, false, new int[0]);

    /**
     * Only indices below size hold elements; the rest is spare capacity.
     */
    public int[] elements;
    public int size;

    public IntList(int size, boolean isMutable, int[] elements) {
       super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public void add(int index, Object element) {
        // A non-Integer element throws ClassCastException and a null throws NullPointerException
        // here, before the mutability or index checks.
        int elementUnboxed = (int) element;
        ensureIsMutable();

        // An index equal to size is allowed and appends at the end.
        if (index < 0 || index > size) {
            IndexErrors.fail(TextUtil.concatTwoInts(index, size, "Index:", ", Size:"));
            return;
        }

        // With spare room, elements from index onward shift one slot right in place.
        if (size < elements.length) {
            System.arraycopy(
                elements,
                index,
                elements,
                index + 1,
                size - index);
        } else {
            // When full, capacity grows by half plus one: size 4 gives 7 and size 0 gives 1. The
            // prefix and the shifted suffix are copied around the gap.
            int[] newElements = new int[size * 3 / 2 + 1];
            System.arraycopy(elements, 0, newElements, 0, index);
            System.arraycopy(
                elements,
                index,
                newElements,
                index + 1,
                size - index);
            elements = newElements;
        }

        elements[index] = elementUnboxed;
        size++;
        modCount++;
    }

    @Override
    public boolean addAll(Collection c) {
        ensureIsMutable();
        Charset charset = Charsets2.utf8;
        // A null collection throws NullPointerException here.
        c.getClass();

        // Other collections fall back to the parent's element-by-element addAll.
        if (!(c instanceof IntList)) {
            return super.addAll(c);
        }

        IntList list = (IntList) c;
        if (list.size == 0) {
            return false;
        }

        // Checking the remaining headroom keeps size plus the other size from overflowing int.
        if (Integer.MAX_VALUE - size < list.size) {
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        // Grows to exactly the combined size, with no extra slack.
        if (newSize > elements.length) {
            elements = Arrays.copyOf(elements, newSize);
        }

        System.arraycopy(list.elements, 0, elements, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    public int getInt(int index) {
        checkIndex(index);
        return elements[index];
    }

    public void addInt(int element) {
        ensureIsMutable();

        if (size == elements.length) {
            // If we are at capacity we grow the size by 1.5x.
            int[] newElements = new int[size * 3 / 2 + 1];
            System.arraycopy(elements, 0, newElements, 0, size);
            elements = newElements;
        }

        elements[size++] = element;
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public IndexedList mutableCopyWithCapacity(int capacity) {
        // A capacity below size goes to throwIllegalArgumentEmpty. Otherwise the copy is a new
        // array of exactly capacity, zero-padded past size, wrapped as a mutable list.
        if (capacity < size) {
            ContextLoader.throwIllegalArgumentEmpty();
            return null;
        }
        int[] newElements = Arrays.copyOf(elements, capacity);
        return new IntList(size, true, newElements);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Other list types use the parent's equality. Two IntLists compare only their first size
        // slots, so spare capacity never affects the result.
        if (!(o instanceof IntList)) return super.equals(o);

        IntList other = (IntList) o;
        if (size != other.size) {
            return false;
        }

        int[] otherElems = other.elements;
        for (int i = 0; i < size; i++) {
            if (elements[i] != otherElems[i]) {
                return false;
            }
        }

        return true;
    }

    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            IndexErrors.fail(TextUtil.concatTwoInts(index, size, "Index:", ", Size:"));
        }
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public int hashCode() {
        // Same 31-based rolling formula as List.hashCode over Integers, since an Integer's hash is
        // its value; for [1, 2], (31*1+1)*31+2 = 994.
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = (31 * result) + elements[i];
        }

        return result;
    }

    @Override
    public int indexOf(Object element) {
        // Arguments that are not Integers, including null, are never found.
        if (!(element instanceof Integer)) {
            return -1;
        }

        int unboxedElement = (int) element;
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (elements[i] == unboxedElement) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        int entry = elements[index];
        int size = this.size;
        // Removing the last element needs no shift; otherwise the tail moves one slot left. The
        // vacated last slot keeps its old value but now lies past size.
        if (index < size - 1) {
            System.arraycopy(
                elements,
                index + 1,
                elements,
                index,
                size - index - 1);
        }
        this.size--;
        modCount++;
        return entry;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();

        if (toIndex < fromIndex) {
            IndexErrors.fail(
                "toIndex < fromIndex");
            return;
        }

        // Moves the elements from toIndex onward down to fromIndex and shrinks size by the range
        // length; size 5 with range [1,3) leaves size 3.
        System.arraycopy(
            elements,
            toIndex,
            elements,
            fromIndex,
            size - toIndex);
        size -= toIndex - fromIndex;
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        int elementUnboxed = (int) element;

        ensureIsMutable();
        checkIndex(index);
        // The old value is returned boxed. Size does not change, and neither does modCount.
        int previousValue = elements[index];

        elements[index] = elementUnboxed;
        return previousValue;
    }

    public int size() {
        return size;
    }

    @Override
    public boolean add(Object element) {
        addInt((int) element);
        return true;
    }
}
