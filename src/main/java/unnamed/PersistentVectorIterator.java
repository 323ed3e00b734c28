/*
 * Iterates over selected entries of a two-table index, chosen by a packed int, and casts each to
 * the key's value type. An index below the first table's size reads that table; a higher index
 * reads the second table, offset by the first table's size, so index 6 with a 5-item first table
 * reads second-table item 1.
 */
package unnamed;

import java.util.Iterator;

public final class PersistentVectorIterator implements Iterator {
    public int index;
    public int bits;
    public final DualTableIndex root;
    public final MetadataKey kind;

    public PersistentVectorIterator(DualTableIndex root, MetadataKey kind, int root2) {
        this.root = root;
        this.kind = kind;
        // low 5 bits: first index; the bits above it mark the following indexes
        this.index = root2 & 0x1f;
        this.bits = root2 >>> (this.index + 5);
    }

    @Override
    public final boolean hasNext() {
        return this.index >= 0;
    }

    @Override
    public final Object next() {
        int count = this.index;
        DualTableIndex root = this.root;
        ItemList first = root.firstTable;
        int firstCount = first.size();
        Object obj = count >= firstCount ? root.secondTable.get(count - firstCount) : first.get(count);
        Object cast = this.kind.valueType.cast(obj);
        int step = this.bits;
        if (step != 0) {
            // Example: root2 = 1283 (0x503) gives index 3 and bits 0b101, yielding indexes 3, 4
            // and then 6 before index becomes -1.
            int offset = Integer.numberOfTrailingZeros(step) + 1;
            this.bits = step >>> offset;
            this.index += offset;
        } else {
            this.index = -1;
        }
        return cast;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
