/*
 * Presents an immutable map's keys as a set. Iteration, copying and the list view come from the
 * given key list, while contains and size ask the map.
 */
package unnamed;

public final class MapKeySet2 extends ImmutableSetBase {
    public final transient ImmutableList2 list;
    public final transient ImmutableMap map;

    public MapKeySet2(ImmutableMap immutableMapBase, ImmutableList2 immutableList2) {
        this.map = immutableMapBase;
        this.list = immutableList2;
    }

    @Override
    public final int copyTo(int i, Object[] objArr) {
        return this.list.copyTo(i, objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only when the map returns a non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final ImmutableList2 asImmutableList() {
        return this.list;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final IteratorLike unmodifiableIterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
