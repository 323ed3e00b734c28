package unnamed;

import java.util.AbstractList;

/** A read-only list read by index; its size is what getSize answers. */
public abstract class IndexedListBase extends AbstractList<Object> {
    /** Starts the list's change count (modCount) at initialModCount. */
    public IndexedListBase(int initialModCount) {
        this.modCount = initialModCount;
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
