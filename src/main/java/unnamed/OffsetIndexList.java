/*
 * Mutable list view whose every change goes straight into the given ArrayList. Each indexed call
 * passes its index through IndexUtils before it touches the backing list. add uses positionIndex,
 * while get, set and removeAt use elementIndex. Iterators are OffsetIndexIterator instances over
 * this list, starting at 0 or at the index given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class OffsetIndexList extends AbstractIndexedList {
    public final ArrayList backingList;

    @Override
    public int getCount() {
        // The count is the backing list's current size, so changes made directly to that list show
        // up here.
        return this.backingList.size();
    }

    @Override
    public void add(int index, Object item) {
        this.backingList.add(IndexUtils.positionIndex(index, this), item);
    }

    @Override
    public Object get(int index) {
        return this.backingList.get(IndexUtils.elementIndex(index, this));
    }

    @Override
    public void clear() {
        this.backingList.clear();
    }

    @Override
    public Object set(int index, Object item) {
        return this.backingList.set(IndexUtils.elementIndex(index, this), item);
    }

    @Override
    public Object removeAt(int index) {
        return this.backingList.remove(IndexUtils.elementIndex(index, this));
    }

    @Override
    public Iterator iterator() {
        return new OffsetIndexIterator(this, 0);
    }

    @Override
    public ListIterator listIterator() {
        return new OffsetIndexIterator(this, 0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new OffsetIndexIterator(this, index);
    }

    public OffsetIndexList(ArrayList backingList) {
        super(0);
        this.backingList = backingList;
    }
}
