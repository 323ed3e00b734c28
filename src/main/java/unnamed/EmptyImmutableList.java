/*
 * Presents the first length slots of an array, starting at offset 0, as an immutable list; EMPTY
 * has length 0.
 */
package unnamed;

import java.util.Objects;

/** Immutable list backed by a prefix of an array; {@link #EMPTY} holds no elements. */
public final class EmptyImmutableList extends ImmutableList {

  public static final EmptyImmutableList EMPTY = new EmptyImmutableList(0, new Object[0]);

  public final transient int length;
  public final transient Object[] elements;

  public EmptyImmutableList(int length, Object[] elements) {
    super(0);
    this.elements = elements;
    this.length = length;
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    System.arraycopy(this.elements, 0, dst, 0, this.length);
    // Copies length elements into dst from index 0 and returns that count, so dst needs at least
    // length slots.
    return this.length + 0;
  }

  @Override
  public final int internalLength() {
    return this.length;
  }

  @Override
  public final int getOffset() {
    return 0;
  }

  @Override
  public final Object[] internalArray() {
    return this.elements;
  }

  @Override
  public final Object get(int index) {
    // The index is checked against length, not the array size, so slots past the prefix can't be
    // reached; a null slot inside the prefix throws NullPointerException.
    Preconditions2.checkElementIndex(index, this.length);
    return Objects.requireNonNull(this.elements[0 + index]);
  }

  @Override
  public final int size() {
    return this.length;
  }
}
