package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only list iterator by index. Over an {@link ImmutableList2} it walks the list's elements
 * starting at the given index; over a {@link ConcatenatedIterable} the given number is the count of
 * its iterables and it walks their iterators from the first.
 */
public final class IndexedListIterator extends IteratorLike implements ListIterator {
    public final Object owner;
    public final int size;
    public int position;

    public IndexedListIterator(Object owner, int n) {
        this.owner = owner;
        if (owner instanceof ImmutableList2) {
            this.size = ((ImmutableList2) owner).size();
            this.position = n;
        } else {
            this.size = n;
            this.position = 0;
        }
    }

    private Object get(int index) {
        if (owner instanceof ImmutableList2) {
            return ((ImmutableList2) owner).get(index);
        }
        return ((ConcatenatedIterable) owner).iterables[index].iterator();
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return get(position++);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return get(--position);
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
