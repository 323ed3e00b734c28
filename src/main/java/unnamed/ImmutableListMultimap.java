/*
 * A read-only multimap backed by a KeyedMap from each key to its collection of values, along with
 * a precomputed total value count. Lookups, key sets and map views all go straight to the backing
 * map. Mutators throw UnsupportedOperationException. createMap and createEntries raise
 * AssertionError, because the backing map and MapEntryIterator serve those roles.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ImmutableListMultimap extends AbstractMultimap implements Multimap, Serializable {
    public final transient KeyedMap backingMap;
    public final transient int totalSize;

    /**
     * totalSize is returned by size() as is and never recounted, so the caller must pass the
     * number of values across all keys.
     */
    public ImmutableListMultimap(KeyedMap keyedMap, int i) {
        super(0);
        this.backingMap = keyedMap;
        this.totalSize = i;
    }

    @Override
    public final Collection values() {
        return (ImmutableCollection3) super.values();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A null key gives false at once, without a lookup.
        return obj != null && super.containsKey(obj);
    }

    @Override
    public final Map createMap() {
        throw new AssertionError("should never be called");
    }

    @Override
    public final Collection createValues() {
        return new ValuesView(this);
    }

    @Override
    public final Set createEntries() {
        throw new AssertionError("unreachable");
    }

    @Override
    public final Collection get(Object obj) {
        Collection collection;
        // A missing key yields the shared ColumnBatch.EMPTY collection rather than null.
        collection = (Collection) this.backingMap.get(obj);
        if (collection == null) {
            collection = ColumnBatch.EMPTY;
        }
        return collection;
    }

    @Override
    public final Iterator entryIterator() {
        return new MapEntryIterator(this);
    }

    @Override
    public Map asMap() {
        return asMapView();
    }

    public ImmutableMap asMapView() {
        // The map view is the backing map itself, so it reflects exactly what the multimap holds.
        return this.backingMap;
    }

    @Override
    public final Set keySet() {
        return this.backingMap.keySet();
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.totalSize;
    }
}
