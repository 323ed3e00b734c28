package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A WrappedList over a random-access backing list; it marks itself RandomAccess too.
 */
public final class RandomWrappedList extends WrappedList implements RandomAccess {
    public RandomWrappedList(Object owner, Object key, List delegate, WrappedList ancestor) {
        super(owner, key, delegate, ancestor);
    }
}
