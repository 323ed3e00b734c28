package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set filled lazily: until {@link #values} exists, providers are kept in {@link #providers}
 * and resolved when the values are first asked for. Guarded by this object's lock.
 */
public final class ListenerSet {
    public Set values;
    public final Set providers = new LinkedHashSet();

    /** The values, resolving the kept providers on the first call. */
    public synchronized Set values() {
        if (values == null) {
            values = new LinkedHashSet();
            for (Object provider : providers) {
                values.add(((Provider2) provider).get());
            }
            providers.clear();
        }
        return values;
    }

    /** Drops listener from the values. */
    public synchronized void remove(ResultListener listener) {
        values().remove(listener);
    }
}
