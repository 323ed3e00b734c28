/*
 * Read-only collection view over a FrozenMultiset whose behaviour is chosen by kind. Kind 0 holds
 * CountedEntry items, each checked against the source's counts, and takes its size from the
 * element set. Any other kind sends contains to the source and reads its size from the source's
 * counts. Iteration and copying go through the list returned by asList, which createAsList builds.
 */
package unnamed;

public final class DelegatingCollectionView extends FrozenCollection {
    public final int kind;
    public final FrozenMultiset source;

    public DelegatingCollectionView(FrozenMultiset source, int i) {
        kind = i;
        this.source = source;
    }

    @Override
    public final ImmutableList2 createAsList() {
        // Every kind builds the same list view over this collection.
        switch (kind) {
            default:
                return new AsListView(this);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (kind) {
            case 0:
                if (obj instanceof CountedEntry) {
                    CountedEntry entry = (CountedEntry) obj;
                    // An entry matches only when its count is positive and equals the source's
                    // count for that element. For example, an entry with count 2 is not contained
                    // when the element is counted 3 times.
                    if (entry.getCount() > 0) {
                        Object element = entry.element;
                        // The source must be an Unwrappable, or this cast fails.
                        if (((Unwrappable) source).counts.countOf(element) == entry.getCount()) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return ((Unwrappable) source).contains(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                // Kind 0 takes the source multiset's hash, while other kinds fall back to the
                // inherited hash.
                return source.hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final boolean isPartial() {
        switch (kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final IteratorLike unmodifiableIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int copyTo(int i, Object[] objArr) {
        return asList().copyTo(i, objArr);
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                // Kind 0 has one entry per distinct element, so its size is the size of the
                // element set.
                return source.elementSet().size();
            default:
                return ((Unwrappable) source).counts.size;
        }
    }
}
