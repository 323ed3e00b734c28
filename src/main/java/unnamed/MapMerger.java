package unnamed;

import java.util.AbstractMap;

public final class MapMerger {

    /**
     * Merges the second map into the first one, copying the first map when it
     * is not mutable. Returns the first map unchanged if the second is empty.
     */
    public static FreezableMap merge(Object first, Object second) {
        FreezableMap other = (FreezableMap) first;
        AbstractMap map = (FreezableMap) second;
        // An empty second map returns the first map as is, even when it is not mutable.
        if (!map.isEmpty()) {
            // A non-mutable first map is copied so it stays untouched. A mutable one is written in
            // place and returned.
            FreezableMap result = other.mutable ? other : other.copy();
            result.ensureMutable();
            if (map.isEmpty()) {
                return result;
            }
            result.putAll(map);
            return result;
        }
        return other;
    }

}
