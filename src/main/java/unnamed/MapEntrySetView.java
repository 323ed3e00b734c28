/*
 * A set view over a CompactHashMap that writes through to it. Each operation first asks the map
 * for a delegate map and, if there is one, forwards to that map's entry or key set. Otherwise it
 * works on the owner's own table, entries, keys and values arrays. Removals go back through the
 * owner, and size always reads the owner's current size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// Kind 0 is the entry-set view of the map, any other kind its key-set view.
public final class MapEntrySetView extends AbstractSet {

    public final CompactHashMap source;
    public final int kind;

    public MapEntrySetView(CompactHashMap source, int k) {
        this.kind = k;
        this.source = source;
    }

    @Override
    public void clear() {
        // Both kinds clear the whole backing map.
        switch (this.kind) {
            case 0: this.source.clear();
                break;
            default: this.source.clear();
                break;
        }
    }
    
    @Override
    public boolean contains(Object object) {
        CompactHashMap owner = this.source;
        switch (this.kind) {
            case 0: 
                Map<Object, Object> delegate = owner.delegateMap();
                if (delegate != null) {
                    return delegate.entrySet().contains(object);
                }
                // Without a delegate, an entry matches only if its key is found and the value
                // stored at that index equals its value, compared null-safely. For example, with
                // key a mapped to 1, the set does not contain (a, 2).
                if (object instanceof Map.Entry) {
                    Map.Entry<?, ?> entry = (Map.Entry) object;
                    int index = owner.indexOf(entry.getKey());
                    if (index != -1) {
                        Object[] values = owner.values;
                        // This getClass call, and the ones below, throw NullPointerException at
                        // once when an array is null.
                        values.getClass();
                        if (NullableEquality.nullSafeEquals(values[index], entry.getValue())) {
                            return true;
                        }
                    }
                }
                return false;
            default: return owner.containsKey(object);
        }
    }

    @Override
    public Iterator iterator() {
        CompactHashMap owner = this.source;
        switch (this.kind) {
            case 0: 
                Map<Object, Object> delegate = owner.delegateMap();
                // Entry iteration uses a KindedElementAccessor with kind 1 and key iteration uses
                // kind 0, the reverse of this view's own numbering.
                return delegate != null ? delegate.entrySet().iterator() : new KindedElementAccessor(
                        owner,
                        1);
            default: 
                Map<Object, Object> map = owner.delegateMap();
                return map != null ? map.keySet().iterator() : new KindedElementAccessor(
                        owner,
                        0);
        }
    }

    @Override
    public boolean remove(Object object) {
        CompactHashMap owner = this.source;
        switch (this.kind) {
            case 0: 
                Map<Object, Object> delegate = owner.delegateMap();
                if (delegate != null) {
                    return delegate.entrySet().remove(object);
                }
                if (object instanceof Map.Entry) {
                    Map.Entry<?, ?> entry = (Map.Entry) object;
                    // Nothing is removed while needsRebuild returns true, so the method falls
                    // through to false.
                    if (!owner.needsRebuild()) {
                        int hash = owner.computeHash();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = owner.table;
                        table.getClass();
                        int[] entries = owner.entries;
                        entries.getClass();
                        Object[] keys = owner.keys;
                        keys.getClass();
                        Object[] values = owner.values;
                        values.getClass();
                        // findEntry must match both key and value, so removing (a, 2) leaves a
                        // mapped to 1 in place.
                        int index = AuthCallback.findEntry(key, value, hash, table, entries, keys, values);
                        if (index != -1) {
                            owner.removeAt(index, hash);
                            // After removeAt, the view itself lowers the owner's size and raises
                            // modCount by 32.
                            owner.size--;
                            owner.modCount += 32;
                            return true;
                        }
                    }
                }
                return false;
            default:
                Map<Object, Object> map = owner.delegateMap();
                if (map != null) {
                    return map.keySet().remove(object);
                }
                else if (owner.lookup(object) == CompactHashMap.NOT_FOUND) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public int size() {
        switch (this.kind) {
            case 0: return this.source.size();
            default: return this.source.size();
        }
    }
    
}
