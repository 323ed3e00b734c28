package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * A read-only view of a slice of a {@link SortedArrayMap}'s values array: index -1 is the map's
 * entry set (slots 0 to offsets[0]); any other index is the run of values of entry index.
 */
public final class RangeView extends AbstractSet {
    public final SortedArrayMap owner;
    public final int index;

    public RangeView(SortedArrayMap owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public int start() {
        return index < 0 ? 0 : owner.offsets[index];
    }

    public int end() {
        return index < 0 ? owner.offsets[0] : owner.offsets[index + 1];
    }

    @Override
    public int size() {
        return end() - start();
    }

    @Override
    public Iterator iterator() {
        return new IndexedIterator2(2, this);
    }
}
