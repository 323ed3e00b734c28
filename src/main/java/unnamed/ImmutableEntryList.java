/*
 * Shows the interleaved key/value array of an ImmutableMapEntrySet as a read-only list of map
 * entries, and builds a new SimpleImmutableEntry on each get.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableEntryList extends AbstractImmutableList {
    public final ImmutableMapEntrySet owner;

    public ImmutableEntryList(ImmutableMapEntrySet mapEntrySet) {
        super(0);
        this.owner = mapEntrySet;
    }

    @Override
    public final Object get(int index) {
        ImmutableMapEntrySet mapEntrySet = this.owner;
        // The index is checked against the entry count, not the array length; for example, index 2
        // reads entries[4] and entries[5].
        Preconditions2.checkElementIndex(index, mapEntrySet.size);
        // Keys and values are stored interleaved: key at 2 * index, value right after it.
        int keyIndex = index + index;
        Object[] entries = mapEntrySet.entries;
        Object key = entries[keyIndex];
        // A null key or value throws NullPointerException here instead of producing an entry with
        // null in it.
        key.getClass();
        Object value = entries[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.owner.size;
    }
}
