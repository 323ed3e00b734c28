/*
 * Read-only view of a range of another frozen list that shares its array; indexes are checked
 * against this view's length, then shifted by the offset into the backing list.
 */
package unnamed;

public final class FixedSubList extends FrozenList {
    public final FrozenList backing;
    public final transient int offset;
    public final transient int length;

    public FixedSubList(FrozenList backing, int start, int length) {
        super(1);
        this.backing = backing;
        this.offset = start;
        this.length = length;
    }

    @Override
    public final int arrayEnd() {
        // For example, backing start 4, offset 2 and length 3 give start 6 and end 9.
        return this.backing.arrayStart() + this.offset + this.length;
    }

    @Override
    public final int arrayStart() {
        return this.backing.arrayStart() + this.offset;
    }

    @Override
    public final Object[] array() {
        return this.backing.array();
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        return this.backing.get(i + this.offset);
    }

    @Override
    public final FrozenList subList(int i, int i2) {
        // Nested ranges go straight to the backing list with both bounds shifted; subList(1, 3) at
        // offset 5 asks for backing.subList(6, 8).
        IndexChecks.checkRangeIndexes(i, i2, this.length);
        int i3 = this.offset;
        int i4 = i + i3;
        int i5 = i2 + i3;
        FrozenList frozenList = this.backing;
        return frozenList.subList(i4, i5);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
