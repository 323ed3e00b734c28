package unnamed;

import java.util.LinkedHashMap;

public final class MapHolder extends ScopedStore {

    /**
     * Iteration follows insertion order.
     */
    public final LinkedHashMap entries = new LinkedHashMap();
}
