package unnamed;

/**
 * A view over a range of another list that shares its backing array. Offset and length are
 * relative to source.
 */
public final class SubList extends ImmutableList2 {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList2 source;

    public SubList(ImmutableList2 source, int offset, int length) {
        super();
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    // End index of this slice in the shared backing array.
    @Override
    public final int internalArrayEnd() {
        return this.source.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final Object get(int i) {
        // Indexes are checked against the slice's length, not the source's size.
        Preconditions2.checkIndex(i, this.length);
        return this.source.get(i + this.offset);
    }

    @Override
    public final Object[] internalArray() {
        // Returns the source's array itself, shared rather than copied.
        return this.source.internalArray();
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableList2 subList(int startIndex, int endIndex) {
        // The range is checked against this slice, then shifted by offset and taken from source
        // directly.
        Preconditions2.checkRange(startIndex, endIndex, this.length);
        int i = this.offset;
        return this.source.subList(startIndex + i, endIndex + i);
    }

    // Start index of this slice in the shared backing array.
    @Override
    public final int internalArrayStart() {
        return this.source.internalArrayStart() + this.offset;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }
}
