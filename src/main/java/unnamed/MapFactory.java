/*
 * Builds maps from Pair2 arrays, lists and other maps, sized so they need no rehash. Empty and
 * single-entry results can be shared or immutable; larger results keep insertion order, and a
 * duplicate key keeps its last value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public abstract class MapFactory {

    public static MapBuilder newBuffer() {
        return new MapBuilder(8);
    }

    public static int initialCapacity(int size) {
        // Negative sizes pass through, and sizes below 3 add one. Otherwise the result is size /
        // 0.75 + 1, so 6 gives 9, and sizes from 2^30 upward give Integer.MAX_VALUE.
        return size < 0 ? size : (size < 3 ? size + 1 : (size < 1073741824 ? (int) ((float) size / 0.75f + 1.0f) : Integer.MAX_VALUE));
    }

    public static Map mapOf(Pair2... pairs) {
        if (pairs.length > 0) {
            Map map = new LinkedHashMap(MapFactory.initialCapacity(pairs.length));
            for (Pair2 pair : pairs) {
                map.put(pair.first, pair.second);
            }
            return map;
        }
        // An empty input gives the shared EmptyMap rather than a new map.
        return EmptyMap.INSTANCE;
    }

    public static LinkedHashMap linkedMapOf(Pair2... pairs) {
        LinkedHashMap map = new LinkedHashMap(MapFactory.initialCapacity(pairs.length));
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map mapOfList(ArrayList pairs) {
        int count = pairs.size();
        if (count == 0) {
            return EmptyMap.INSTANCE;
        } else if (count == 1) {
            Pair2 pair = (Pair2) pairs.get(0);
            // One pair gives an immutable Collections.singletonMap.
            Map singleMap = Collections.singletonMap(pair.first, pair.second);
            return singleMap;
        } else {
            Map map = new LinkedHashMap(MapFactory.initialCapacity(pairs.size()));
            int size = pairs.size();
            for (int i = 0; i < size; i++) {
                Pair2 pair = (Pair2) pairs.get(i);
                map.put(pair.first, pair.second);
            }
            return map;
        }
    }

    public static Map copyOfMap(Map entryMap) {
        int size = entryMap.size();
        if (size == 0) {
            return EmptyMap.INSTANCE;
        } else if (size != 1) {
            // Two or more entries are copied into a new LinkedHashMap in the source's iteration
            // order.
            return new LinkedHashMap(entryMap);
        } else {
            Map.Entry entry = (Map.Entry) entryMap.entrySet().iterator().next();
            Map entryOf = Collections.singletonMap(entry.getKey(), entry.getValue());
            return entryOf;
        }
    }

    public static LinkedHashMap toLinkedMap(Map diff) {
        // Calling getClass() throws NullPointerException on null before any copy is made.
        diff.getClass();
        return new LinkedHashMap(diff);
    }
}
