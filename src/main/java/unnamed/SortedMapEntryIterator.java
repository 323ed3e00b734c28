package unnamed;

import java.util.Iterator;

/**
 * Walks a {@link SortedArrayMap2}'s entries in key order: the array part, then the overflow map.
 * remove takes out the entry last returned. kind tells which view made the iterator; all walk
 * alike.
 */
public final class SortedMapEntryIterator implements Iterator {
    public final SortedArrayMap2 map;
    public final int kind;
    private int position = -1;
    private boolean canRemove;
    private Iterator overflowIterator;

    public SortedMapEntryIterator(SortedArrayMap2 map) {
        this(map, 2);
    }

    public SortedMapEntryIterator(SortedArrayMap2 map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    /** Made on first use, after the array part is done, so entries pulled back into the array are not met twice. */
    private Iterator overflow() {
        if (overflowIterator == null) {
            overflowIterator = map.overflow.entrySet().iterator();
        }
        return overflowIterator;
    }

    @Override
    public boolean hasNext() {
        return position + 1 < map.size || (!map.overflow.isEmpty() && overflow().hasNext());
    }

    @Override
    public Object next() {
        canRemove = true;
        if (++position < map.size) {
            return map.getEntry(position);
        }
        return overflow().next();
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        canRemove = false;
        map.checkMutable();
        if (position < map.size) {
            map.removeEntryAt(position--);
        } else {
            overflow().remove();
        }
    }
}
