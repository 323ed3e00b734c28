/*
 * Read-only list view of a PackedMap's entries, whose keys and values sit interleaved in one
 * array.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableEntrySet extends ImmutableList2 {
    public final PackedMap owner;

    public ImmutableEntrySet(PackedMap owner) {
        this.owner = owner;
    }

    @Override
    public final Object get(int index) {
        // The key sits at keyOffset + 2·index and the value at (2·index + 1) XOR keyOffset; with
        // keyOffset 1 and index 2, the key is at 5 and the value at 4.
        Preconditions2.checkElementIndex(index, this.owner.count);
        int i = index * 2;
        PackedMap map = this.owner;
        Object keyAt = map.entries[map.keyOffset + i];
        keyAt.getClass();
        Object valAt = map.entries[(i + 1) ^ map.keyOffset];
        valAt.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(keyAt, valAt);
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final int size() {
        return this.owner.count;
    }
}
