package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

/**
 * A {@link ListIterator} that maps each element of the wrapped iterator through the function of
 * the list it belongs to. Modifying operations are not supported.
 */
public final class MappingListIterator extends TransformingIterator implements ListIterator {

	public final int kind;
	public final AbstractList list;

	public MappingListIterator(AbstractList list, ListIterator delegate, int kind) {
		super(delegate);
		this.kind = kind;
		this.list = list;
	}

	@Override
	public final Object transform(Object from) {
		// The list is a TransformedList (random access or not), whose function maps the element.
		return ((TransformedList) list).function.convert(from);
	}

	@Override
	public final boolean hasPrevious() {
		return ((ListIterator) delegate).hasPrevious();
	}

	@Override
	public final Object previous() {
		// Maps through the same function as next, so both directions see transformed elements.
		return transform(((ListIterator) delegate).previous());
	}

	@Override
	public final int nextIndex() {
		return ((ListIterator) delegate).nextIndex();
	}

	@Override
	public final int previousIndex() {
		return ((ListIterator) delegate).previousIndex();
	}

	@Override
	public final void set(Object element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void add(Object element) {
		throw new UnsupportedOperationException();
	}
}
