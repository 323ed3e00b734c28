package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** The live values of a CompactMap; removing through it removes the entry. */
public final class CompactMapValues extends AbstractCollection<Object> {
    public final Collection<Object> values;

    public CompactMapValues(Collection<Object> values) {
        this.values = values;
    }

    @Override
    public Iterator<Object> iterator() {
        return values.iterator();
    }

    @Override
    public int size() {
        return values.size();
    }
}
