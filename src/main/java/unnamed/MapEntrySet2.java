/*
 * Presents a lookup map's entries as a fixed-size set. Membership is checked against the map
 * itself. Copying and iteration go through an entry list view that is created on first need and
 * cached in the inherited cachedList field.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet2 extends ImmutableSetBase {
    public final transient LookupMap map;
    public final transient Object[] entries;
    public final transient int entryCount;

    public MapEntrySet2(LookupMap map, Object[] entries, int entryCount) {
        super(0);
        this.map = map;
        this.entries = entries;
        this.entryCount = entryCount;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        // The view is built lazily and then reused, so copyIntoArray and unmodifiableIterator
        // share one instance.
        ImmutableCollectionBase listView = this.cachedList;
        if (listView == null) {
            listView = new EntryListView(this);
            this.cachedList = listView;
        }
        return listView.copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value is never contained; otherwise it matches only when the
            // map's value for its key equals it, e.g. (k, 5) is contained when map.get(k) returns
            // 5.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final IteratorLike unmodifiableIterator() {
        ImmutableCollectionBase listView = this.cachedList;
        if (listView == null) {
            listView = new EntryListView(this);
            this.cachedList = listView;
        }
        return listView.listIterator(0);
    }

    @Override
    public final int size() {
        // Reports the count given at construction rather than the length of the entries array.
        return this.entryCount;
    }
}
