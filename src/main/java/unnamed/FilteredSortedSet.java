package unnamed;

import java.util.Comparator;
import java.util.NoSuchElementException;
import java.util.SortedSet;

/**
 * A live filtered view of a sorted set; it stays sorted the same way.
 */
public final class FilteredSortedSet extends FilteredSet implements SortedSet {
    public FilteredSortedSet(SortedSet set, ObjectPredicate predicate) {
        super(set, predicate);
    }

    @Override
    public final Comparator comparator() {
        return ((SortedSet) this.set).comparator();
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return new FilteredSortedSet(((SortedSet) this.set).subSet(fromElement, toElement), this.predicate);
    }

    @Override
    public final SortedSet headSet(Object toElement) {
        return new FilteredSortedSet(((SortedSet) this.set).headSet(toElement), this.predicate);
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        return new FilteredSortedSet(((SortedSet) this.set).tailSet(fromElement), this.predicate);
    }

    @Override
    public final Object first() {
        for (Object element : this.set) {
            if (this.predicate.apply(element)) {
                return element;
            }
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Object last() {
        SortedSet rest = (SortedSet) this.set;
        while (true) {
            Object element = rest.last();
            if (this.predicate.apply(element)) {
                return element;
            }
            rest = rest.headSet(element);
        }
    }
}
