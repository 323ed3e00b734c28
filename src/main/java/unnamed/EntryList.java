package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

/**
 * Read-only list view over the entries of a MapEntrySet, whose keys and values alternate in one
 * array; each get builds a new immutable entry.
 */
public final class EntryList extends AbstractImmutableList {
    public final MapEntrySet owner;

    public EntryList(MapEntrySet owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object get(int index) {
        Preconditions2.checkElementIndex(index, owner.count);
        Object key = Objects.requireNonNull(owner.entries[index + index]);
        Object value = Objects.requireNonNull(owner.entries[index + index + 1]);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return owner.count;
    }
}
