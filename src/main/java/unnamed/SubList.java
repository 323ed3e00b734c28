package unnamed;

/**
 * A read-only view of length elements of an immutable list, starting at offset.
 */
public final class SubList extends ImmutableList2 {
    public final transient ImmutableList2 parent;
    public final transient int offset;
    public final transient int length;

    public SubList(ImmutableList2 parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        Preconditions2.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public boolean isPartial() {
        return true;
    }
}
