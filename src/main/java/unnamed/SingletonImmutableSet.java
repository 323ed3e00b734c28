/*
 * An immutable set holding exactly one non-null element. Membership, hashing and text all delegate
 * to that element.
 */
package unnamed;

public final class SingletonImmutableSet extends ImmutableSetBase {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        this.element = obj;
        // getClass throws NullPointerException on null, which rejects a null element when the set
        // is built.
        obj.getClass();
    }

    @Override
    public final ImmutableList2 asImmutableList() {
        return ImmutableList2.of(this.element);
    }

    @Override
    public final int copyTo(int i, Object[] objArr) {
        // Writes the element at index i and returns the next free index, so callers can chain
        // copies.
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        // A set's hash is the sum of its elements' hashes, which for one element is that element's
        // hash.
        return this.element.hashCode();
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final IteratorLike unmodifiableIterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }
}
