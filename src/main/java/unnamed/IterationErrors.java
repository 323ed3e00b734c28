package unnamed;

import java.util.Iterator;

/**
 * Errors for collections that were expected to be empty.
 */
public final class IterationErrors {
    private IterationErrors() {
    }

    /** The error for a collection that still holds an element; the element is named. */
    public static IllegalStateException unexpectedElement(Iterator iterator) {
        return new IllegalStateException("Unexpected element left: " + iterator.next());
    }
}
