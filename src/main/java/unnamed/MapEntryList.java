package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

/**
 * Read-only list view over the entries of a PackedMap, with size taken from the map.
 */
public final class MapEntryList extends AbstractImmutableList {
    public final PackedMap source;

    @Override
    public final int size() {
        return this.source.count;
    }

    public MapEntryList(PackedMap map) {
        super(1);
        this.source = map;
    }

    @Override
    public final Object get(int index) {
        PackedMap map = this.source;
        Preconditions2.checkIndex(index, map.count);
        Object[] table = map.entries;
        // keys and values are stored alternately in one array
        Object key = table[index + index];
        Objects.requireNonNull(key);
        Object value = table[(index + index) + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }
}
