/*
 * Holds one static CompactMap shared by all users of the class, and clears it while holding the
 * class lock.
 */
package unnamed;

import java.util.Iterator;

public abstract class RegistryHolder {
    public static final CompactMap registry = new CompactMap(0);

    public static synchronized void clearRegistry() {
        CompactMap map = registry;
        Iterator iterator = ((CompactMapValues) map.values()).iterator();
        // If the map holds any value, throw null raises NullPointerException, so only an empty map
        // reaches clear.
        if (iterator.hasNext()) {
            ((RegistryHolder) iterator.next()).getClass();
            throw null;
        }

        map.clear();
    }
}
