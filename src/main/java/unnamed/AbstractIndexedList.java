package unnamed;

import java.util.AbstractList;

/** A mutable list whose subclass gives its size (getCount) and removal by index (removeAt). */
public abstract class AbstractIndexedList extends AbstractList {
    public AbstractIndexedList(int modCount) {
        this.modCount = modCount;
    }

    public abstract int getCount();

    public abstract Object removeAt(int index);

    @Override
    public final int size() {
        return getCount();
    }

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }
}
