package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Options of a config being filled in, in the order they were put.
 */
public final class MutableConfig {
    public final Map<Object, Object> options = new LinkedHashMap<>();

    /** Sets the option; a later put replaces the value. */
    public void put(Object key, Object value) {
        options.put(key, value);
    }
}
