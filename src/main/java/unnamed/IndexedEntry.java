package unnamed;

import java.util.Objects;

/**
 * The entry of a CompactHashMap at one slot. It keeps its key and finds the slot again if a removal
 * moved the entry; reading or setting the value of a key that left the map gives null or puts it
 * back.
 */
public final class IndexedEntry extends EntryBase {
    public final CompactHashMap map;
    public final Object key;
    /** The slot the key was last seen at, or -1. */
    public int index;

    public IndexedEntry(CompactHashMap map, int index) {
        this.map = map;
        this.key = map.keysArray()[index];
        this.index = index;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        if (map.delegateMap() != null) {
            return map.delegateMap().get(key);
        }
        updateIndex();
        return index == -1 ? null : map.values[index];
    }

    @Override
    public Object setValue(Object value) {
        if (map.delegateMap() != null) {
            return map.delegateMap().put(key, value);
        }
        updateIndex();
        if (index == -1) {
            map.put(key, value);
            return null;
        }
        Object old = map.values[index];
        map.values[index] = value;
        return old;
    }

    private void updateIndex() {
        if (index == -1 || index >= map.size || !Objects.equals(key, map.keys[index])) {
            index = map.indexOf(key);
        }
    }
}
