/*
 * Iterates a CompactHashMap slot by slot, and kind chooses what each slot yields: 0 gives the key,
 * 1 gives an IndexedEntry bound to that slot, and any other value gives the stored value.
 */
package unnamed;

public final class KindedElementAccessor extends MapIterator {
    public final int kind;
    public final CompactHashMap source;

    public KindedElementAccessor(CompactHashMap collection, int kind2) {
        super(collection, (byte) 0);
        this.kind = kind2;
        this.source = collection;
    }

    @Override
    public final Object valueAt(int index) {
        switch (this.kind) {
            case 0: {
                Object empty = CompactHashMap.NOT_FOUND;
                return this.source.keysArray()[index];
            }
            case 1:
                return new IndexedEntry(this.source, index);
            default: {
                Object empty = CompactHashMap.NOT_FOUND;
                return this.source.valuesArray()[index];
            }
        }
    }
}
