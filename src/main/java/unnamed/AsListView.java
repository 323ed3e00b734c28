package unnamed;

/**
 * The list view of a multiset's entry set (kind 0: element and count) or element set (other
 * kinds), read from the multiset's table of counts.
 */
public final class AsListView extends ImmutableList2 {
    public final DelegatingCollectionView view;

    public AsListView(DelegatingCollectionView view) {
        this.view = view;
    }

    @Override
    public final Object get(int index) {
        ObjectCounts counts = ((Unwrappable) this.view.source).counts;
        Preconditions2.checkElementIndex(index, counts.size);
        if (this.view.kind == 0) {
            return new CountedEntry(counts.keys[index], counts.counts[index]);
        }
        return counts.keys[index];
    }

    @Override
    public final int size() {
        return ((Unwrappable) this.view.source).counts.size;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }
}
