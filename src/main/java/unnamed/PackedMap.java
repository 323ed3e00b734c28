package unnamed;

/**
 * A read-only map whose keys and values sit interleaved in one array. Entry i has its key at
 * keyOffset + 2i and its value at (2i + 1) XOR keyOffset.
 */
public final class PackedMap {
    public final Object[] entries;
    public final int keyOffset;
    public final int count;

    public PackedMap(Object[] entries, int keyOffset, int count) {
        this.entries = entries;
        this.keyOffset = keyOffset;
        this.count = count;
    }
}
