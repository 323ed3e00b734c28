/*
 * Read-only, lazily mapped view of fromList: each read passes the element through function, every
 * time it is read. Nothing is cached, so later changes to fromList show through. All access goes
 * through the list iterator built over fromList's own iterator. size, clear and the iterator's
 * remove act on fromList directly. set and add are refused, because a converted value cannot be
 * mapped back.
 */
package unnamed;

import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

/**
 * A view of a list without random access that applies the function on every read; changes to the
 * backing list show through.
 */
public final class SequentialView extends AbstractSequentialList {
    public final List fromList;
    public final Converter2 function;

    public SequentialView(Converter2 function, List fromList) {
        // Fails fast with NullPointerException when fromList is null, instead of failing at the
        // first read.
        fromList.getClass();
        this.fromList = fromList;
        this.function = function;
    }

    @Override
    public final ListIterator listIterator(int index) {
        // The delegate starts at the same index, so nextIndex and previousIndex match positions in
        // fromList.
        final ListIterator delegate = this.fromList.listIterator(index);
        return new ListIterator() {
            public boolean hasNext() {
                return delegate.hasNext();
            }

            public Object next() {
                // The conversion runs on every call, so reading the same position twice calls
                // function twice.
                return function.convert(delegate.next());
            }

            public boolean hasPrevious() {
                return delegate.hasPrevious();
            }

            public Object previous() {
                return function.convert(delegate.previous());
            }

            public int nextIndex() {
                return delegate.nextIndex();
            }

            public int previousIndex() {
                return delegate.previousIndex();
            }

            // Removes, from fromList itself, the element last returned by next or previous.
            public void remove() {
                delegate.remove();
            }

            // Refused because a converted value cannot be turned back into a fromList element.
            public void set(Object element) {
                throw new UnsupportedOperationException();
            }

            public void add(Object element) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public final void clear() {
        // Empties the backing list, not just this view.
        this.fromList.clear();
    }

    @Override
    public final int size() {
        return this.fromList.size();
    }
}
