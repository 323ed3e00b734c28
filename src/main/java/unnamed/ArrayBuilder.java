/*
 * Growable backing array for an immutable-collection builder: add, addAllArray and addAll each
 * reserve room through ensureCapacity, then write starting at index size and advance size. The
 * shared flag makes the next ensureCapacity copy the array even when no growth is needed, and that
 * copy clears the flag.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public abstract class ArrayBuilder extends ImmutableCollectionBuilder {
    public boolean shared;
    public Object[] contents;
    public int size;

    public ArrayBuilder(int capacity) {
        Preconditions4.checkNonnegative(capacity, "initialCapacity");
        this.contents = new Object[capacity];
        this.size = 0;
    }

    public final void add(Object element) {
        // A null element is rejected before capacity is reserved, so contents and size stay
        // unchanged.
        Objects.requireNonNull(element);
        this.ensureCapacity(1);
        contents[size++] = element;
    }

    public final void addAllArray(Object... elements) {
        int addedSize = elements.length;
        ArrayChecks.checkElements(addedSize, elements);
        ensureCapacity(addedSize);
        System.arraycopy(elements, 0, this.contents, this.size, addedSize);
        this.size += addedSize;
    }

    public final void addAll(Iterable elements) {
        if (elements instanceof Collection) {
            Collection safeElements = (Collection) elements;
            this.ensureCapacity(safeElements.size());
            // Immutable sources copy straight into contents. copyTo receives the current size as
            // its start offset, and its return value becomes the new size. Other collections were
            // already pre-sized above but still go one element at a time through append.
            if (safeElements instanceof ImmutableCollection3) {
                ImmutableCollection3 immutableElements = (ImmutableCollection3) safeElements;
                this.size = immutableElements.copyTo(this.size, this.contents);
                return;
            }
        }
        for (Object item : elements) {
            append(item);
        }
    }

    // Grows the backing array so that additionalCount more elements fit
    public final void ensureCapacity(int additionalCount) {
        int oldCapacity = this.contents.length;
        int newCapacity = ImmutableCollectionBuilder.expandedCapacity(oldCapacity, this.size + additionalCount);
        if (newCapacity > oldCapacity || this.shared) {
            Object[] newContents = Arrays.copyOf(this.contents, newCapacity);
            this.contents = newContents;
            this.shared = false;
        }
    }
}
