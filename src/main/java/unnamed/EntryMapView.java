package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The map view of a multimap: each key to the collection of its values, read through to the
 * multimap's map (delegate). Removing a key drops all its values and keeps the multimap's count
 * of values (cachedFlags) right.
 */
public final class EntryMapView extends AbstractMap {
    public final BufferedState multimap;
    public final Map delegate;
    public final int kind;

    public EntryMapView(BufferedState multimap, Map delegate, int kind) {
        this.multimap = multimap;
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Set entrySet() {
        return Collections.unmodifiableSet(delegate.entrySet());
    }

    @Override
    public Object get(Object key) {
        return delegate.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    /** Removes key with all its values; returns a copy of them, or null when key had none. */
    @Override
    public Object remove(Object key) {
        Collection values = (Collection) delegate.remove(key);
        if (values == null) {
            return null;
        }
        ArrayList copy = new ArrayList(values);
        multimap.cachedFlags -= values.size();
        values.clear();
        return copy;
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
