package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set that can't change after it is made; iteration keeps the order of the source.
 */
public final class ImmutableItemSet extends AbstractSet {
    private final Set items;

    private ImmutableItemSet(Set items) {
        this.items = items;
    }

    /** A copy of the elements; later changes to the source don't show. Nulls fail. */
    public static ImmutableItemSet copyOf(Collection source) {
        LinkedHashSet copy = new LinkedHashSet();
        for (Object item : source) {
            if (item == null) {
                throw new NullPointerException("null element in copyOf");
            }
            copy.add(item);
        }
        return new ImmutableItemSet(Collections.unmodifiableSet(copy));
    }

    @Override
    public Iterator iterator() {
        return this.items.iterator();
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public boolean contains(Object item) {
        return this.items.contains(item);
    }
}
