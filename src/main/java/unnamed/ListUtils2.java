package unnamed;

import java.util.Iterator;

/**
 * Collection helpers.
 */
public final class ListUtils2 {
    private ListUtils2() {
    }

    /** The single element; fails when there is none or more than one. */
    public static Object getOnlyElement(Iterable items) {
        Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        Object only = iterator.next();
        if (iterator.hasNext()) {
            throw new IllegalArgumentException("Collection has more than one element.");
        }
        return only;
    }
}
