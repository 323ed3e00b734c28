/*
 * Presents a live view of another map in which each value read goes through valueTransform
 * together with its key. Size, key lookups, the key set and clear go straight to the backing map,
 * and the entry and value views are built over this map. Nothing is cached, so the transform runs
 * again on every read.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class TransformedMap extends AbstractMap {
    public final Map backingMap;
    public final TwoArgFunction valueTransform;

    public TransformedMap(Map map, TwoArgFunction twoArgFunction) {
        // Rejects a null backing map right away with a NullPointerException.
        map.getClass();
        this.backingMap = map;
        this.valueTransform = twoArgFunction;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        this.backingMap.clear();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override // java.util.AbstractMap
    public final Set entrySet() {
        return new EntrySetView(this, 1);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        Map map = this.backingMap;
        Object objGet = map.get(obj);
        // The containsKey check runs only when get returns null. It separates an absent key (null
        // without a transform call) from a stored null, which is still transformed.
        if (objGet == null && !map.containsKey(obj)) {
            return null;
        }
        return this.valueTransform.apply(obj, objGet);
    }

    @Override // java.util.AbstractMap
    public final Set keySet() {
        return this.backingMap.keySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        Map map = this.backingMap;
        if (map.containsKey(obj)) {
            // Returns the removed value after transforming it. An absent key returns null without
            // calling the transform.
            return this.valueTransform.apply(obj, map.remove(obj));
        }
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.backingMap.size();
    }

    @Override // java.util.AbstractMap
    public final Collection values() {
        return new ValuesView(this, 3);
    }
}
