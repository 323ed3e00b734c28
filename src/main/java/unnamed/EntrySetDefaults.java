/*
 * A shared immutable set with no elements: its iterator never yields, contains always answers
 * false and size is 0.
 */
package unnamed;

/**
 * The empty immutable set, shared by every empty multiset as its entry set.
 */
public final class EntrySetDefaults extends ImmutableSetBase {
    public static final EntrySetDefaults EMPTY = new EntrySetDefaults();

    /**
     * Private, so EMPTY is the only instance.
     */
    private EntrySetDefaults() {
    }

    @Override
    public final IteratorLike unmodifiableIterator() {
        // Each call builds a fresh iterator that never yields; next throws NoSuchElementException.
        return new IteratorLike() {
            @Override
            public boolean hasNext() {
                return false;
            }

            @Override
            public Object next() {
                throw new java.util.NoSuchElementException();
            }
        };
    }

    @Override
    public final boolean contains(Object object) {
        return false;
    }

    @Override
    public final int size() {
        return 0;
    }
}
