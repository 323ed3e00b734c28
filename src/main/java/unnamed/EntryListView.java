package unnamed;

import java.util.AbstractMap;

/** The entries of a {@link MapEntrySet2} as a list: entry i is keys/values pair i of its array. */
public final class EntryListView extends ImmutableCollectionBase {
    public final MapEntrySet2 set;

    public EntryListView(MapEntrySet2 set) {
        this.set = set;
    }

    @Override
    public Object get(int index) {
        Preconditions2.checkElementIndex(index, set.entryCount);
        return new AbstractMap.SimpleImmutableEntry(set.entries[2 * index], set.entries[2 * index + 1]);
    }

    @Override
    public int size() {
        return set.entryCount;
    }

    @Override
    public boolean isPartial() {
        return true;
    }
}
