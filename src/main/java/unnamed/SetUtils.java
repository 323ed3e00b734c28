/*
 * Static helpers implementing Set equality and hashing, predicate filtering that merges stacked
 * filters, a combined view of two sets, and bulk removal that picks which side to iterate by size.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class SetUtils {
    public static boolean setEquals(Set set, Object other) {
        if (set == other) {
            return true;
        }
        if (other instanceof Set) {
            Set otherSet = (Set) other;
            try {
                // Equal size plus containment in one direction suffices, since a set holds no
                // duplicates.
                if (set.size() == otherSet.size()) {
                    if (set.containsAll(otherSet)) {
                        return true;
                    }
                }
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    public static FilteredSet filter(Set set, ObjectPredicate objectPredicate) {
        if (set instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) set;
            if (!(sortedSet instanceof FilteredSet)) {
                return new FilteredSortedSet(sortedSet, objectPredicate);
            }
            FilteredSet filteredSet = (FilteredSet) sortedSet;
            ObjectPredicate objectPredicate2 = filteredSet.predicate;
            objectPredicate2.getClass();
            // Filtering an already filtered set combines both predicates into one filter over its
            // base set, so repeated filtering never nests views; sorted input keeps a sorted view.
            List asList = Arrays.asList(new ObjectPredicate[]{objectPredicate2, objectPredicate});
            return new FilteredSortedSet((SortedSet) filteredSet.set, new CompositeFilter(asList));
        } else if (!(set instanceof FilteredSet)) {
            return new FilteredSet(Objects.requireNonNull(set), objectPredicate);
        } else {
            FilteredSet filteredSet2 = (FilteredSet) set;
            ObjectPredicate objectPredicate3 = filteredSet2.predicate;
            objectPredicate3.getClass();
            List asList2 = Arrays.asList(new ObjectPredicate[]{objectPredicate3, objectPredicate});
            return new FilteredSet(filteredSet2.set, new CompositeFilter(asList2));
        }
    }

    public static int setHashCode(Set set) {
        int i = 0;
        for (Object obj : set) {
            // Sums element hashes with null counted as 0, wrapping on int overflow; for Integer
            // elements {1, 2} the result is 1 + 2 = 3.
            i += obj != null ? obj.hashCode() : 0;
        }
        return i;
    }

    public static CombinedSetView combine(Set set, ImmutableSetBase immutableCollection) {
        Assertions.checkNotNull("set1", set);
        Assertions.checkNotNull("set2", immutableCollection);
        return new CombinedSetView(set, immutableCollection, 0);
    }

    public static boolean removeAll(Set set, Collection collection) {
        collection.getClass();
        if (collection instanceof ImmutableMultisetBase) {
            // A multiset is reduced to its distinct elements, so each is removed once.
            collection = ((Unwrappable) ((ImmutableMultisetBase) collection)).elementSet();
        }
        // A non-Set or no-larger collection is iterated, removing each element; otherwise set is
        // scanned and the larger Set is queried, for example 3 contains calls for a set of 3
        // against a collection of 10.
        if (!(collection instanceof Set) || collection.size() <= set.size()) {
            boolean changed = false;
            for (Object obj : collection) {
                changed |= set.remove(obj);
            }
            return changed;
        }
        Iterator it = set.iterator();
        boolean removed = false;
        while (it.hasNext()) {
            if (collection.contains(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
