/*
 * The position field counts the elements already returned: hasNext compares it with the source's
 * current size, and next reads at that position and then advances it. Bounds are read from the
 * source on every call, so a change in the source's size shows at the next check. No kind supports
 * remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over an array, a table's keys or a range view, chosen by {@code kind}.
 */
public final class IndexedIterator2 implements Iterator {
    public final Object source;
    /**
     * 0 means an Object[], 1 a MapViewSet whose owner is a DualTableIndex, and any other value a
     * RangeView.
     */
    public final int kind;
    public int position;

    public IndexedIterator2(int kind, Object source) {
        this.kind = kind;
        this.position = 0;
        this.source = source;
    }

    @Override public final boolean hasNext() {
        boolean fallback = false;
        switch (kind) {
            case 0: return position < ((Object[]) source).length ? true : fallback;
            case 1: return position < ((DualTableIndex) ((MapViewSet) source).owner).uniqueKeyCount ? true : fallback;
            default: return position < ((RangeView) source).end() - ((RangeView) source).start() ? true : fallback;
        }
    }

    @Override public final Object next() {
        switch (kind) {
            case 0:
                int index = position;
                Object[] array = ((Object[]) source);
                // Running past the end throws NoSuchElementException carrying the position, not an
                // array index error.
                if (index == array.length) {
                    throw new NoSuchElementException("Out of elements: " + position);
                }
                position = index + 1;
                return array[index];
            case 1:
                DualTableIndex table = ((DualTableIndex) ((MapViewSet) source).owner);
                // Unlike the other kinds, this one reads with no bound check; the mask keeps the
                // low five bits, so 37 & 31 gives 5.
                return table.getDescriptor(table.keyIndex[position++] & 31);
            default:
                int index1 = position;
                Object value;
                RangeView range = ((RangeView) source);
                // The bound is the range length, so start 4 and end 7 give positions 0 to 2.
                if (index1 < range.end() - range.start()) {
                    // Reads are offset by start: with start 4 and position 2, this reads the owner's
                    // values[6].
                    value = ((RangeView) source).owner.values[((RangeView) source).start() + index1];
                    index1++;
                    position = index1;
                } else {
                    CallbackAdapter3.throwNoSuchElement();
                    value = null;
                }
                return value;
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Cannot remove element from an Array.");
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
