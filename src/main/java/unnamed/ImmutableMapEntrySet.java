/*
 * An entry-set view over a SingleEntryMap whose size is fixed at one. Iteration and array copying
 * go through an ImmutableEntryList that is created on first use and cached in the inherited
 * cachedValues field. Membership is answered by looking the entry's key up in the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

final class ImmutableMapEntrySet extends AbstractValueSet {

    public final transient SingleEntryMap map;
    public final transient Object[] entries;
    public final transient int size;

    public ImmutableMapEntrySet(SingleEntryMap map, Object[] entries) {
        super(0);
        this.map = map;
        this.entries = entries;
        // The size is 1 whatever the length of entries.
        this.size = 1;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        // Shares the lazily built list with iterator(), so whichever of the two runs first creates
        // it.
        ImmutableList2 entryList = this.cachedValues;
        if (entryList == null) {
            entryList = new ImmutableEntryList(this);
            this.cachedValues = entryList;
        }
        return entryList.copyTo(0, dest);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object tKey = entry.getKey();
            Object tExpected = entry.getValue();
            // An entry with a null value is never reported as contained; any other value must
            // equal what map.get returns for the key.
            if (tExpected != null && tExpected.equals(this.map.get(tKey))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        ImmutableList2 entryList = this.cachedValues;
        if (entryList == null) {
            entryList = new ImmutableEntryList(this);
            this.cachedValues = entryList;
        }
        return entryList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
