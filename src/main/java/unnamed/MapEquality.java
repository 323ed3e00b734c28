/*
 * Tests a map against any object by identity, else by equal entry sets.
 */
package unnamed;

import java.util.Map;

public abstract class MapEquality {
    public static boolean mapsEqual(Map map, Object object) {
        return map == object || object instanceof Map && map.entrySet().equals(((Map)object).entrySet());
    }
}
