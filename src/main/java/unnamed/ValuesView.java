/*
 * Presents values as one read-only collection in one of two roles chosen by the constructor: a
 * map's values, or every value in a multimap's per-key collections, flattened key by key. Every
 * method picks its role by whether multimap is null.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * A read-only view of values. Map role (map, kind): the map's values in its entry order.
 * Multimap role (multimap): every value of every key, key by key.
 */
public final class ValuesView extends ImmutableCollection3 {
    public final Map map;
    public final int kind;
    public final ImmutableListMultimap multimap;

    public ValuesView(Map map, int kind) {
        this.map = map;
        this.kind = kind;
        this.multimap = null;
    }

    public ValuesView(ImmutableListMultimap multimap) {
        this.map = null;
        this.kind = 0;
        this.multimap = multimap;
    }

    @Override
    public IteratorLike unmodifiableIterator() {
        // The outer iterator walks either the map's values directly or, for a multimap, the
        // per-key collections of backingMap, which inner then steps through one by one.
        Iterator outer = multimap != null ? multimap.backingMap.values().iterator() : map.values().iterator();
        return new IteratorLike() {
            private Iterator inner = Collections.emptyIterator();

            @Override
            public boolean hasNext() {
                if (multimap == null) {
                    return outer.hasNext();
                }
                // Skips empty collections. For [a], [], [b], once a is returned this moves past []
                // to [b], so hasNext stays true until b is returned.
                while (!inner.hasNext() && outer.hasNext()) {
                    inner = ((Collection) outer.next()).iterator();
                }
                return inner.hasNext();
            }

            @Override
            public Object next() {
                if (multimap == null) {
                    return outer.next();
                }
                // This hasNext call is what moves inner onto the next non-empty collection;
                // without it, next could read from a spent iterator.
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return inner.next();
            }
        };
    }

    @Override
    public boolean contains(Object value) {
        if (multimap == null) {
            return map.containsValue(value);
        }
        // Stops at the first key's collection that holds the value.
        for (Object values : multimap.backingMap.values()) {
            if (((Collection) values).contains(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int size() {
        return multimap != null ? multimap.size() : map.size();
    }

    @Override
    public boolean isPartial() {
        return true;
    }
}
