package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A live list view of the values one key holds in a multimap. Reads and writes go straight to the
 * key's backing list.
 */
public class WrappedList extends AbstractList {
    public final Object owner;
    public final Object key;
    public final List delegate;
    public final WrappedList ancestor;

    public WrappedList(Object owner, Object key, List delegate, WrappedList ancestor) {
        this.owner = owner;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object set(int index, Object element) {
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        delegate.add(index, element);
    }

    @Override
    public Object remove(int index) {
        return delegate.remove(index);
    }
}
