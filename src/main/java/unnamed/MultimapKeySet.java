/*
 * Keys are read straight from the backing map for iteration, lookup and size, and deleting a key
 * through either path also subtracts that key's values from the shared count on the multimap.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * The key set of a multimap, backed by its map of key to values. Removing a key drops all its
 * values and keeps the multimap's count of values (cachedFlags) right.
 */
public final class MultimapKeySet extends AbstractSet {
    public final BufferedState multimap;
    public final Map map;

    public MultimapKeySet(BufferedState multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        Iterator entries = map.entrySet().iterator();
        return new Iterator() {
            private Map.Entry current;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                current = (Map.Entry) entries.next();
                return current.getKey();
            }

            @Override
            public void remove() {
                if (current == null) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                // The values are read before the entry goes and cleared only after the size is
                // subtracted; a key holding 3 values lowers cachedFlags by exactly 3, while
                // clearing first would subtract 0.
                Collection values = (Collection) current.getValue();
                entries.remove();
                multimap.cachedFlags -= values.size();
                values.clear();
                // Resetting current makes a second remove without a fresh next throw, as the
                // Iterator contract requires.
                current = null;
            }
        };
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        Collection values = (Collection) map.remove(key);
        // An absent key gives null from the map, so the count is left alone and false is returned.
        if (values == null) {
            return false;
        }
        multimap.cachedFlags -= values.size();
        values.clear();
        return true;
    }

    @Override
    public int size() {
        // Counts keys, not values: a key with 3 values adds 1 here.
        return map.size();
    }
}
