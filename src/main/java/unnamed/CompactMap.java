package unnamed;

import java.util.Collection;
import java.util.HashMap;

/** A map sized for few entries; values() is a live CompactMapValues view. */
public class CompactMap extends HashMap<Object, Object> {
    public CompactMap(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public Collection<Object> values() {
        return new CompactMapValues(super.values());
    }
}
