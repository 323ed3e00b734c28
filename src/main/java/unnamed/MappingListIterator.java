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
		// Kind 0 treats the list as a TransformedSequentialList and any other kind as a
		// TransformedRandomAccessList, so a kind that does not match the list fails with
		// ClassCastException.
		switch (kind) {
			case 0:
				return ((TransformedSequentialList) list).function.apply(from);
			default:
				return ((TransformedRandomAccessList) list).function.apply(from);
		}
	}

	@Override
	public final boolean hasPrevious() {
		return ((ListIterator) fromIterator).hasPrevious();
	}

	@Override
	public final Object previous() {
		// Maps through the same function as next, so both directions see transformed elements.
		return transform(((ListIterator) fromIterator).previous());
	}

	@Override
	public final int nextIndex() {
		return ((ListIterator) fromIterator).nextIndex();
	}

	@Override
	public final int previousIndex() {
		return ((ListIterator) fromIterator).previousIndex();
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
