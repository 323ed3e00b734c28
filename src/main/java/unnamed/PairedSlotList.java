package unnamed;

import java.util.Objects;

public final class PairedSlotList extends AbstractImmutableList {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    /**
     * Always a one-element list. get(0) reads elements[offset], and any other index fails the
     * index check.
     */
    public PairedSlotList(int offset, Object[] elements) {
        super(1);
        this.elements = elements;
        this.offset = offset;
        this.length = 1;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        // Entries are stored in pairs; every second slot from the offset belongs to this list
        return Objects.requireNonNull(this.elements[(index + index) + this.offset]);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
