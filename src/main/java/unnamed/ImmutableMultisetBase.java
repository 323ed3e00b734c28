/*
 * Base for immutable multisets, built around a lazily cached entry view of element and count
 * pairs. copyTo, equals, hashCode, iteration and toString all go through entryView. contains and
 * equals read counts by casting this to Unwrappable, so each concrete subclass must be an
 * Unwrappable or those calls throw ClassCastException. The entry view and the list view are each
 * built on first use and reused afterwards.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableMultisetBase
        extends ImmutableCollection3
        implements Collection, FrozenMultiset {
    /**
     * Null until entryView is first called; it is transient, so it is rebuilt after
     * deserialization.
     */
    public transient ImmutableSetBase
            cachedEntryView;

    public static final int emptyFlag = 0;
    /**
     * Caches the list from toImmutableList, which must be a ColumnBatch to pass the cast.
     */
    public transient ColumnBatch cachedAsMap;

    public abstract ImmutableSetBase
            createEntrySet();

    @Override public final ImmutableList2
            toImmutableList() {
        // The superclass list is computed once; later calls return the same cached instance.
        ColumnBatch var3 = this.cachedAsMap;
        ColumnBatch var1 = var3;
        if (var3 == null) {
            var1 = (ColumnBatch) super
                    .toImmutableList();
            this.cachedAsMap = var1;
        }
        return var1;
    }

    /**
     * Writes each element count times, starting at index size, and returns the next free index.
     * With entries a×2 and b×1 and size 4, indices 4 and 5 get a, index 6 gets b, and the result
     * is 7. The array must have room, or Arrays.fill throws ArrayIndexOutOfBoundsException.
     */
    @Override public final int copyTo(int size, Object[] object) {
        Iterator entryIter = this.entryView().unmodifiableIterator();
        int elementCount = size;

        while (entryIter.hasNext()) {
            CountedEntry elementInfo = (CountedEntry) entryIter.next();
            Arrays.fill(
                    object,
                    elementCount,
                    elementInfo.getCount()
                            + elementCount,
                    elementInfo.element);
            elementCount += elementInfo.getCount();
        }
        return elementCount;
    }

    /**
     * An element counts as present only when its count is above zero.
     */
    @Override public final boolean contains(Object entry) {
        return ((Unwrappable) this)
                .counts.count(entry) > 0;
    }

    /**
     * Two multisets are equal when they have the same total size, the same number of distinct
     * entries, and this multiset holds the same count for each entry of the other. Equal distinct
     * counts plus matching positive counts mean both sides hold the same elements. Only other
     * ImmutableMultisetBase instances can compare equal.
     */
    @Override public final boolean equals(Object object) {
        if (object != this) {
            if (object instanceof ImmutableMultisetBase) {
                ImmutableMultisetBase multiset =
                        (ImmutableMultisetBase) object;
                Unwrappable thisMultiset =
                        (Unwrappable) this;

                if (thisMultiset.size()
                                == multiset.size()
                        && this.entryView().size()
                                == multiset
                                .entryView()
                                .size()) {
                    Iterator entryIter = multiset.entryView()
                                    .iterator();

                    while (entryIter.hasNext()) {
                        CountedEntry elementInfo = (CountedEntry) entryIter.next();
                        Object element = elementInfo.element;

                        if (thisMultiset.counts.count(element)
                                != elementInfo.getCount()) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    /**
     * The hash is derived from the entry view, the same element and count data that equals
     * compares.
     */
    @Override public final int hashCode() {
        return SetUtils.setHashCode(this.entryView());
    }

    @Override public final IteratorLike
            unmodifiableIterator() {
        return new CountedIterator(
                this.entryView().unmodifiableIterator());
    }

    /**
     * Empty multisets share EntrySetDefaults.EMPTY instead of allocating; others get a
     * DelegatingCollectionView over this. Because the result is cached, isEmpty is checked only on
     * the first call.
     */
    public final ImmutableSetBase entryView() {
        ImmutableSetBase entryView =
                this.cachedEntryView;
        ImmutableSetBase var1 = entryView;

        if (entryView == null) {
            if (this.isEmpty()) {
                var1 = EntrySetDefaults.EMPTY;
            } else {
                var1 = new DelegatingCollectionView(
                        this, 0);
            }
            this.cachedEntryView = var1;
        }
        return var1;
    }

    /**
     * Prints the entry view, so the text shows elements with their counts rather than repeated
     * elements.
     */
    @Override public final String toString() {
        return this.entryView().toString();
    }
}
