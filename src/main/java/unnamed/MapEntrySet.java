/*
 * Presents the single entry of a SingleEntryMap as a one-element set. Iteration and array copying
 * both go through an EntryList that is built on first use and cached in the inherited cachedValues
 * field. Membership is decided by looking the entry's key up in the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractValueSet {
    public final transient Object[] entries;
    public final transient int count;
    public final transient SingleEntryMap map;

    public MapEntrySet(SingleEntryMap map, Object[] entries) {
        super(1);
        this.map = map;
        this.entries = entries;
        // The size is fixed at 1 whatever the length of entries.
        this.count = 1;
    }

    @Override
    public final int copyIntoArray(Object[] arr) {
        // The first call builds the list and caches it, and iterator reuses that same cached list.
        ImmutableList2 list = this.cachedValues;
        if (list == null) {
            list = new EntryList(this);
            this.cachedValues = list;
        }
        return list.copyTo(0, arr);
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // A null value never matches, so an entry whose value is null is reported as absent.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        ImmutableList2 list = this.cachedValues;
        if (list == null) {
            list = new EntryList(this);
            this.cachedValues = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
