/*
 * Gives read-only collections Set equality and hashing. They equal any Set of the same size whose
 * elements this one contains, and they hash to the sum of their element hash codes.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractValueSet extends AbstractReadOnlyCollection implements Set {

    public transient ImmutableList2 cachedValues;

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Set)) {
                return false;
            }
            // A membership check that throws NullPointerException or ClassCastException makes the
            // sets count as not equal.
            try {
                Set set = (Set) object;
                return set.size() == size() && containsAll(set);
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // Null adds 0 and int overflow wraps, so element order never matters: Integers {1,
            // null, 2} hash to 3.
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }

    public AbstractValueSet(int i) {
        super(i);
    }
}
