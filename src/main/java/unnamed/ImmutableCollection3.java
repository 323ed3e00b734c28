package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * Base for read-only collections. Every mutator throws. Subclasses supply size, contains and
 * unmodifiableIterator.
 */
public abstract class ImmutableCollection3<E> extends AbstractCollection<E> implements Serializable {

  /** Returns an unmodifiable iterator across the elements in this collection. */
  public abstract IteratorLike unmodifiableIterator();

  public abstract boolean isPartial();

  public static final Object[] EMPTY_ARRAY = new Object[0];

  /** Returns the elements as an immutable list; the shared empty list when there are none. */
  public ImmutableList2 toImmutableList() {
    if (isEmpty()) {
      return ColumnBatch.EMPTY;
    }
    // Passing the empty array makes toArray allocate an array of exactly size().
    Object[] elements = toArray(EMPTY_ARRAY);
    return ImmutableList2.createFromArray(elements.length, elements);
  }

  @Override
  public Iterator iterator() {
    return unmodifiableIterator();
  }

  @Override
  public final Object[] toArray() {
    return toArray(EMPTY_ARRAY);
  }

  @Override
  public final Object[] toArray(Object[] other) {
    other.getClass();
    int size = size();
    // The array is too small. A backing array is sliced directly; otherwise a new array of the
    // caller's runtime type is made. Shrinking to zero first means the grown array carries none of
    // the caller's old elements.
    if (other.length < size) {
      Object[] internal = internalArray();
      if (internal != null) {
        // A subclass returning a non-null internalArray must override internalArrayStart and
        // internalArrayEnd, which throw here.
        return Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd(), other.getClass());
      }
      if (other.length != 0) {
        other = Arrays.copyOf(other, 0);
      }
      other = Arrays.copyOf(other, size);
    } else if (other.length > size) {
      // Per the Collection.toArray contract, the slot just after the last element is set to null.
      other[size] = null;
    }
    copyTo(0, other);
    return other;
  }

  @Override
  public final Spliterator<E> spliterator() {
    // Subclasses must keep their elements non-null and in a fixed order, as these characteristics
    // claim.
    return Spliterators.spliterator(this, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
  }

  // Modification operations and bulk query operations are not supported.

  @Override
  public abstract boolean contains(Object object);

  @Override
  public final boolean add(E e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection<? extends E> newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean removeAll(Collection<?> oldElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean retainAll(Collection<?> elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  /** Backing array, or null when there is none. */
  public Object[] internalArray() {
    return null;
  }

  public int internalArrayStart() {
    throw new UnsupportedOperationException();
  }

  public int internalArrayEnd() {
    throw new UnsupportedOperationException();
  }

  /**
   * Copies the contents of this immutable collection into the specified destination array,
   * starting at the given index.
   *
   * @return the index just past the last copied element
   */
  public int copyTo(int dst, Object[] dest) {
    // dest must have room for size() elements from dst onward. Otherwise the write goes past its
    // end and throws.
    for (Iterator it = unmodifiableIterator(); it.hasNext(); ) {
      dest[dst++] = it.next();
    }
    return dst;
  }
}
