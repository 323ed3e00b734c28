/*
 * A one-element immutable list over a shared array, where size is always 1 and get reads the array
 * at offset.
 */
package unnamed;

import java.util.Objects;

public final class SingletonImmutableList2 extends ImmutableList {
    public final transient Object[] elements;
    public final transient int length = 1;
    public final transient int offset;

    public SingletonImmutableList2(int i, Object[] eArr) {
        super(0);
        this.elements = eArr;
        this.offset = i;
    }

    public Object get(int i) {
        Preconditions2.checkElementIndex(i, this.length);
        // Index 0 is the only valid index, so this reads elements[offset]; for example, offset 3
        // reads elements[3], and a null slot throws NullPointerException.
        return Objects.requireNonNull(this.elements[(i * 2) + this.offset]);
    }

    public int size() {
        return this.length;
    }
}
