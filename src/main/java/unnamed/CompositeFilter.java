package unnamed;

import java.util.List;

/**
 * A predicate that holds when every one of its predicates holds, checked in order.
 */
public final class CompositeFilter implements ObjectPredicate {
    public final List components;

    public CompositeFilter(List components) {
        this.components = components;
    }

    @Override
    public final boolean apply(Object value) {
        for (int i = 0; i < this.components.size(); i++) {
            if (!((ObjectPredicate) this.components.get(i)).apply(value)) {
                return false;
            }
        }
        return true;
    }
}
