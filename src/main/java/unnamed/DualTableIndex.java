/*
 * Presents two ItemLists as one indexed table of descriptors and values, with at most 28 entries.
 * Entries with an equal descriptor are merged into a single key. The constructor builds keyIndex
 * once, and size, entries and forEachEntry then walk only the merged keys.
 */
package unnamed;

import java.util.Set;

public final class DualTableIndex extends FieldTable {
    public final ItemList firstTable;

    public final ItemList secondTable;

    /**
     * Each of the first uniqueKeyCount slots holds a global entry index in its low five bits. For
     * a repeated descriptor, bit index+4 is also set for each later occurrence.
     */
    public final int[] keyIndex;

    public final int uniqueKeyCount;

    public DualTableIndex(ItemList firstTable, ItemList secondTable) {
        this.firstTable = firstTable;
        this.secondTable = secondTable;
        int count = firstTable.size() + secondTable.size();
        // The limit of 28 keeps the marker bits in range: index 27 sets bit 31, the top bit of an
        // int.
        if (count > 28) {
            Logger2.fail("metadata size too large");
            throw null;
        }

        this.keyIndex = new int[count];
        // Union of the mask bits of every descriptor seen so far. A descriptor that adds a new bit
        // cannot equal an earlier one, so it skips the search.
        long seenMask = 0L;
        int index = 0;
        int unique = 0;
        while (index < count) {
            MetadataKey descriptor = this.getDescriptor(index);
            long mergedMask = descriptor.mask | seenMask;
            store: {
                // A descriptor adding no new mask bits may repeat one already stored.
                if (mergedMask == seenMask) {
                    int match = 0;
                    while (true) {
                        if (match < unique) {
                            // Linear search over the stored keys. match ends at -1 when no equal
                            // descriptor is found.
                            if (!descriptor.equals(this.getDescriptor(this.keyIndex[match] & 0x1f))) {
                                match++;
                                continue;
                            }
                        } else {
                            match = -1;
                        }
                        if (match != -1) {
                            // Example: A with mask 1 and B with mask 2 in the first table, then a
                            // repeated A in the second. Index 2 adds no new bits and matches slot
                            // 0, so slot 0 becomes 0 | 1<<6 = 64 and uniqueKeyCount stays 2. A
                            // non-repeated duplicate instead overwrites the slot with its own
                            // index, so the last occurrence wins.
                            this.keyIndex[match] = descriptor.repeated ? this.keyIndex[match] | 1 << index + 4 : index;
                            break store;
                        }
                        break;
                    }
                }
                // New keys are appended at position unique, which is never greater than index, so
                // a slot is written only after it has been read.
                this.keyIndex[unique] = index;
                unique++;
            }
            index++;
            seenMask = mergedMask;
        }

        this.uniqueKeyCount = unique;
    }

    @Override
    public Set entries() {
        return new MapViewSet(2, this);
    }

    @Override
    public void forEachEntry(ObjectEncoderRegistry registry, EncodingContext context) {
        for (int i = 0; i < this.uniqueKeyCount; ++i) {
            int key = this.keyIndex[i];
            MetadataKey descriptor = this.getDescriptor(key & 0x1f);
            if (!descriptor.repeated) {
                ItemList table = this.firstTable;
                int firstSize = table.size();
                // Global indexes at or above the first table's size belong to the second table and
                // are rebased into it.
                if (key >= firstSize) {
                    table = this.secondTable;
                    key -= firstSize;
                }

                Object value = table.valueAt(key);
                registry.encode(descriptor, descriptor.valueType.cast(value), context);
            } else {
                // Repeated keys pass the whole bit-marked value, so the iterator can find every
                // occurrence.
                registry.encodeAll(descriptor, new PersistentVectorIterator(this, descriptor, key), context);
            }
        }

    }

    /**
     * Maps a global index to a descriptor, looking in the first table first and then in the second
     * one at index minus the first table's size.
     */
    public final MetadataKey getDescriptor(int index) {
        ItemList table = this.firstTable;
        int firstSize = table.size();
        if (index >= firstSize) {
            return this.secondTable.descriptorAt(index - firstSize);
        }

        return table.descriptorAt(index);
    }

    @Override
    public int size() {
        return this.uniqueKeyCount;
    }

}
