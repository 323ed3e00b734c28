package unnamed;

import java.util.Set;

/**
 * An immutable multiset backed by a table of counts.
 */
public final class Unwrappable extends ImmutableMultisetBase {
    public final ObjectCounts counts;
    public final int size;
    private transient ImmutableSetBase elementSet;

    public Unwrappable(ObjectCounts counts) {
        this.counts = counts;
        long total = 0;
        for (int i = 0; i < counts.size; i++) {
            total += counts.counts[i];
        }
        this.size = (int) Math.min(total, Integer.MAX_VALUE);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final Set elementSet() {
        ImmutableSetBase set = this.elementSet;
        if (set == null) {
            set = new DelegatingCollectionView(this, 1);
            this.elementSet = set;
        }
        return set;
    }

    @Override
    public final ImmutableSetBase createEntrySet() {
        return new DelegatingCollectionView(this, 0);
    }
}
