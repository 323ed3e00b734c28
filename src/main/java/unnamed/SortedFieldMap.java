package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The map of an extension set: entries in field-number order in a list, more in the overflow
 * maps. Once immutable the overflow maps are read-only.
 */
public final class SortedFieldMap {
    public final List<Map.Entry> entries = new ArrayList<>();
    public Map overflowMap = new TreeMap();
    public Map descendingOverflowMap = new TreeMap(Collections.reverseOrder());
    public boolean immutable;

    public static SortedFieldMap create() {
        return new SortedFieldMap();
    }

    public Map.Entry getEntryAt(int index) {
        return this.entries.get(index);
    }

    public Set getOverflowEntrySet() {
        return this.overflowMap.entrySet();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SortedFieldMap)) {
            return false;
        }
        SortedFieldMap that = (SortedFieldMap) other;
        return this.entries.equals(that.entries) && this.overflowMap.equals(that.overflowMap);
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode() * 31 + this.overflowMap.hashCode();
    }
}
