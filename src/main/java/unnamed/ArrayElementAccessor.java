/*
 * Returns, for a position in a CompactHashMap, the key when kind is 0, a new IndexedEntry over
 * that slot when kind is 1, and the value for any other kind.
 */
package unnamed;

public final class ArrayElementAccessor extends MapIterator
{
    public final int kind;
    public final CompactHashMap source;

    public ArrayElementAccessor(CompactHashMap map, int kind){
        super(map);
        this.kind = kind;
        this.source = map;
    }

    @Override
    public final Object valueAt(int position){
        switch(kind)
        {
            case 0:
                return source.keysArray()[position];
            case 1:
                return new IndexedEntry(source, position);
            default:
                return source.valuesArray()[position];
        }
    }
}
