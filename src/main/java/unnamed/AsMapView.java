/*
 * Presents a multimap as a map from each key to its collection of values. Lookups and iteration go
 * straight to the backing map, and only remove updates the multimap's running total.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** A multimap seen as a map from each key to its values; removing a key drops its values. */
public class AsMapView extends AbstractMap {
    public final MapBackedMultimap multimap;
    public final Map map;
    public final int kind;

    public AsMapView(MapBackedMultimap multimap, Map map, int kind) {
        this.multimap = multimap;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Object remove(Object key) {
        Collection values = (Collection) map.remove(key);
        if (values == null) {
            return null;
        }
        // The caller gets a fresh collection, so the returned values survive the clear of the
        // stored one below.
        Collection copy = multimap.createCollection();
        copy.addAll(values);
        // Subtract before clearing, since values.size() reads 0 afterwards and the total would
        // stay too high.
        multimap.totalSize -= values.size();
        values.clear();
        return copy;
    }
}
