package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Base of the app's fixed, random-access immutable lists (SingletonImmutableList2,
 * EmptyImmutableList): subclasses give get and size; every mutator throws
 * UnsupportedOperationException (AbstractList's defaults).
 */
public abstract class ImmutableList extends AbstractList implements RandomAccess {

    /** modCount is the list's structural change count; an immutable list keeps it. */
    public ImmutableList(int modCount) {
        this.modCount = modCount;
    }
}
