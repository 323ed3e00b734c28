/*
 * Wraps a string-keyed map of values; the constructor stores the given LinkedHashMap itself, so
 * entries keeps its insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ValueMap {
    public final Map<String, Object> entries;

    public ValueMap(LinkedHashMap linkedHashMap) {
        this.entries = linkedHashMap;
    }
}
