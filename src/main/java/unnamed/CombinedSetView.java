/*
 * Each answer is computed on demand from the two backing sets, and the mode field picks the
 * formula in every method. containsAll, isEmpty and size have their own per-mode logic, and mode 1
 * containsAll falls back to the inherited version. Iteration is handed to SetViewIterator, built
 * with this view and one of two constructors chosen by mode. size walks all of first on every
 * call.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * A live view over two sets that copies nothing, so it reflects later changes to either set. Mode
 * 0 is their intersection. Any other mode is first minus the single element held by second, which
 * must then be a SingletonImmutableSet.
 */
public final class CombinedSetView extends GuardedAbstractSet {
    public final Set first;
    public final Set second;
    /**
     * Read on every call, so each method picks its branch at query time; zero selects the
     * intersection and every other value the difference.
     */
    public final int mode;

    public CombinedSetView(Set set, Set set2, int i) {
        super(1);
        this.mode = i;
        this.first = set;
        this.second = set2;
    }

    @Override // unnamed.GuardedAbstractSet
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                return this.first.contains(obj) && this.second.contains(obj);
            default:
                // Casts second on each call, so any set other than SingletonImmutableSet throws
                // ClassCastException here.
                return this.first.contains(obj) && !((SingletonImmutableSet) this.second).element.equals(obj);
        }
    }

    @Override // unnamed.GuardedAbstractSet, java.util.AbstractCollection, java.util.Collection, java.util.Set, java.lang.Iterable
    public final boolean containsAll(Collection collection) {
        switch (this.mode) {
            case 0:
                return this.first.containsAll(collection) && this.second.containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override // unnamed.GuardedAbstractSet
    public final boolean isEmpty() {
        switch (this.mode) {
            case 0:
                // No shared element means the intersection is empty; for example {1,2} and {3}
                // give true.
                return Collections.disjoint(this.second, this.first);
            default:
                // True when every element of first is the single excluded one; first {a} with
                // second {a} is empty, first {a,b} is not.
                return ((SingletonImmutableSet) this.second).containsAll(this.first);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new SetViewIterator(this);
            default:
                return new SetViewIterator(this, (byte) 0);
        }
    }

    @Override // unnamed.GuardedAbstractSet
    public final int size() {
        switch (this.mode) {
            case 0:
                // Counts by checking every element of first against second; first {1,2,3} and
                // second {2,3,4} give 2.
                Iterator it = this.first.iterator();
                int i = 0;
                while (it.hasNext()) {
                    if (this.second.contains(it.next())) {
                        i++;
                    }
                }
                return i;
            default:
                Iterator it2 = this.first.iterator();
                int i2 = 0;
                while (it2.hasNext()) {
                    // An element of first equal to the excluded one is skipped; if first lacks it,
                    // the count equals first's size.
                    if (!((SingletonImmutableSet) this.second).element.equals(it2.next())) {
                        i2++;
                    }
                }
                return i2;
        }
    }
}
