package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The base of the read-only multimaps: the views (values, map) are made by the subclass and kept
 * once made; every mutator throws.
 */
public abstract class AbstractMultimap {
    public final int kind;
    public transient Collection valuesCache;
    public transient Map mapCache;

    public AbstractMultimap(int kind) {
        this.kind = kind;
    }

    public abstract Map createMap();

    public abstract Collection createValues();

    public abstract Set createEntries();

    public abstract Collection get(Object key);

    public abstract Iterator entryIterator();

    public abstract Set keySet();

    public abstract int size();

    /** Every value, key by key; made once. */
    public Collection values() {
        Collection values = valuesCache;
        if (values == null) {
            values = valuesCache = createValues();
        }
        return values;
    }

    /** Each key to the collection of its values; made once. */
    public Map asMap() {
        Map map = mapCache;
        if (map == null) {
            map = mapCache = createMap();
        }
        return map;
    }

    /** The map view as the multimap's own map type. */
    public BaseMap mapView() {
        return (BaseMap) asMap();
    }

    public boolean containsKey(Object key) {
        return asMap().containsKey(key);
    }

    public boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }
}
