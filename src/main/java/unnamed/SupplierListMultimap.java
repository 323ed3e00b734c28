/*
 * Multimap over a backing map supplied by the caller, whose per-key collections come from
 * listSupplier. The asMap and keySet views are chosen by the type of the backing map, so ordered
 * operations remain available whenever that map offers them.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class SupplierListMultimap extends MapBackedMultimap {
    /**
     * Transient and not set by the constructor. It must be assigned before the first
     * createCollection call, or that call throws NullPointerException.
     */
    public transient ArrayListSupplier listSupplier;

    public SupplierListMultimap(Map map) {
        super(map);
    }

    @Override
    public Map createAsMap() {
        Map map = this.backingMap;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap.
        if (map instanceof NavigableMap) {
            return new NavigableAsMapView(this, (NavigableMap) this.backingMap);
        }
        return map instanceof SortedMap ? new SortedAsMapView(this, (SortedMap) this.backingMap) : new AsMapView(this, this.backingMap, 0);
    }

    @Override
    public Set createKeySet() {
        Map map = this.backingMap;
        if (map instanceof NavigableMap) {
            return new NavigableKeySetView(this, (NavigableMap) this.backingMap);
        }
        return map instanceof SortedMap ? new SortedKeySetView(this, (SortedMap) this.backingMap) : new KeySetView(this, this.backingMap);
    }

    @Override
    public Collection createCollection() {
        // Each call asks the supplier for a new list. The result is cast to List, so the supplier
        // must return lists.
        return (List) listSupplier.get();
    }
}
