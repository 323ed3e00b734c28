package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

/**
 * Read-only list view over the entries of an ArrayMap, with size taken from the map.
 */
public final class MapEntryList extends AbstractImmutableList {
    public final ArrayMap source;

    @Override
    public final int size() {
        return this.source.size;
    }

    public MapEntryList(ArrayMap map) {
        super(1);
        this.source = map;
    }

    @Override
    public final Object get(int index) {
        ArrayMap map = this.source;
        DexFileUtils.checkIndex(index, map.size);
        Object[] table = map.table;
        // keys and values are stored alternately in one array
        Object key = table[index + index];
        Objects.requireNonNull(key);
        Object value = table[(index + index) + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }
}
