/*
 * Keeps a multimap's key set in step with the multimap. Size and lookups read the backing map
 * directly. Removing a key, either through the set or through its iterator, drops the map entry,
 * subtracts that key's value count from multimap.totalSize, and empties the key's collection.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** The live key set of a multimap's map: removing a key drops all its values from the multimap. */
public class KeySetView extends AbstractSet {
    public final MapBackedMultimap multimap;
    public final Map map;

    public KeySetView(MapBackedMultimap multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Iterator iterator() {
        final Iterator<Map.Entry> entries = map.entrySet().iterator();
        return new Iterator() {
            Map.Entry current;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                current = entries.next();
                return current.getKey();
            }

            @Override
            public void remove() {
                // The collection is read before the entry goes, so its size is still known. Must
                // follow a call to next: current is null after a removal.
                Collection values = (Collection) current.getValue();
                entries.remove();
                // For example, a key holding 3 values takes totalSize from 10 to 7.
                multimap.totalSize -= values.size();
                values.clear();
                current = null;
            }
        };
    }

    @Override
    public boolean remove(Object key) {
        Collection values = (Collection) map.remove(key);
        // An absent key leaves the map and totalSize unchanged.
        if (values == null) {
            return false;
        }
        multimap.totalSize -= values.size();
        values.clear();
        return true;
    }
}
