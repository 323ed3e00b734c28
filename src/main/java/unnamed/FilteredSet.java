package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A live view of the elements of a set that satisfy a predicate; adding an element that fails it
 * throws IllegalArgumentException.
 */
public class FilteredSet extends AbstractSet {
    public final Set set;
    public final ObjectPredicate predicate;

    public FilteredSet(Set set, ObjectPredicate predicate) {
        this.set = set;
        this.predicate = predicate;
    }

    @Override
    public boolean add(Object element) {
        if (!this.predicate.apply(element)) {
            throw new IllegalArgumentException("element does not satisfy the filter: " + element);
        }
        return this.set.add(element);
    }

    @Override
    public boolean contains(Object element) {
        try {
            return this.set.contains(element) && this.predicate.apply(element);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    @Override
    public boolean remove(Object element) {
        return contains(element) && this.set.remove(element);
    }

    @Override
    public void clear() {
        this.set.removeIf(element -> this.predicate.apply(element));
    }

    @Override
    public boolean removeAll(Collection collection) {
        return this.set.removeIf(element -> this.predicate.apply(element) && collection.contains(element));
    }

    @Override
    public boolean retainAll(Collection collection) {
        return this.set.removeIf(element -> this.predicate.apply(element) && !collection.contains(element));
    }

    @Override
    public Iterator iterator() {
        final Iterator source = this.set.iterator();
        return new Iterator() {
            private Object nextElement;
            private boolean ready;

            @Override
            public boolean hasNext() {
                while (!this.ready && source.hasNext()) {
                    Object candidate = source.next();
                    if (predicate.apply(candidate)) {
                        this.nextElement = candidate;
                        this.ready = true;
                    }
                }
                return this.ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.ready = false;
                return this.nextElement;
            }
        };
    }

    @Override
    public int size() {
        int count = 0;
        for (Object element : this.set) {
            if (this.predicate.apply(element)) {
                count++;
            }
        }
        return count;
    }
}
