/*
 * Walks the list by index, using cursor and last. next and previous move cursor and remember the
 * index they returned, and remove and set act on that index, so each needs a next or previous call
 * first. add inserts at cursor and, like remove, clears last.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A list iterator over an OffsetIndexList, starting before element index; changes go to the list. */
public final class OffsetIndexIterator implements ListIterator {
    public final OffsetIndexList list;
    /** The index of the element next() returns. */
    public int cursor;
    /** The index of the element last returned, or -1. */
    public int last = -1;

    public OffsetIndexIterator(OffsetIndexList list, int index) {
        IndexUtils.positionIndex(index, list);
        this.list = list;
        this.cursor = index;
    }

    @Override
    public boolean hasNext() {
        return cursor < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = cursor++;
        return list.get(last);
    }

    @Override
    public boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        last = --cursor;
        return list.get(last);
    }

    @Override
    public int nextIndex() {
        return cursor;
    }

    @Override
    public int previousIndex() {
        return cursor - 1;
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        list.removeAt(last);
        // After next returned index 2, cursor 3 drops back to 2, so the element that slid into
        // slot 2 comes next. After previous, cursor already equals last.
        cursor = last;
        last = -1;
    }

    @Override
    public void set(Object item) {
        if (last < 0) {
            throw new IllegalStateException();
        }
        list.set(last, item);
    }

    @Override
    public void add(Object item) {
        // Inserts before the element next would return and steps past it, so a following next
        // skips the new item.
        list.add(cursor++, item);
        last = -1;
    }
}
