package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** Makes sets whose elements are matched by identity, for element types without value equality. */
public final class SetFactory {
    private SetFactory() {
    }

    public static <T> Set<T> create() {
        return Collections.newSetFromMap(new IdentityHashMap<>());
    }
}
