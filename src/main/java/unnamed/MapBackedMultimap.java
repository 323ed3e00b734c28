package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A multimap that keeps one collection of values per key in backingMap. Subclasses choose the
 * collection type through createCollection.
 */
public abstract class MapBackedMultimap {
    public final Map backingMap;
    /** Number of key-value pairs over all keys. */
    public int totalSize;

    protected MapBackedMultimap(Map backingMap) {
        if (!backingMap.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.backingMap = backingMap;
    }

    /** A new, empty collection for one key's values. */
    public abstract Collection createCollection();

    /** The view of this multimap as a map from key to values. */
    public Map createAsMap() {
        return backingMap;
    }

    /** The view of this multimap's keys. */
    public Set createKeySet() {
        return backingMap.keySet();
    }
}
