/*
 * Keeps per-user, per-rule integer counters in static insertion-ordered maps under string keys.
 * Increments go through the singleton's synchronized methods and set the volatile dirty flag, so
 * other code can tell that counts changed. Reads return the caller's default when a key is absent.
 * Code in this class only reads secondaryCounts and never writes it.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Synchronized counters keyed by "userId:ruleIndex". */
public final class CounterRegistry {
    public static final CounterRegistry instance = new CounterRegistry();
    /** The monitor the synchronized methods use, for callers that change the maps directly. */
    public static final Object lock = instance;

    public static final LinkedHashMap counts = new LinkedHashMap();           // "userId:ruleIndex" -> count
    public static final LinkedHashMap secondaryCounts = new LinkedHashMap();  // secondary counters
    public static volatile boolean dirty;

    /**
     * The user id comes first: key(3, "u7") gives "u7:3".
     */
    public static String key(int ruleIndex, String userId) {
        return userId + ":" + ruleIndex;
    }

    public final synchronized void increment(int ruleIndex, String userId, int baseCount) {
        String key = key(ruleIndex, userId);
        Integer current = (Integer) counts.get(key);
        // The stored value never drops below baseCount. With baseCount 5 and a stored 3 the result
        // is max(5, 3) + 1 = 6, and with nothing stored it becomes 5 + 1 = 6.
        counts.put(key, Math.max(baseCount, current != null ? current : baseCount) + 1);
        dirty = true;
    }

    public final synchronized int getCount(int ruleIndex, String userId, int defaultValue) {
        Integer value = (Integer) counts.get(key(ruleIndex, userId));
        return value != null ? value : defaultValue;
    }

    public final synchronized int getSecondaryCount(int ruleIndex, String userId, int defaultValue) {
        Integer value = (Integer) secondaryCounts.get(key(ruleIndex, userId));
        return value != null ? value : defaultValue;
    }
}
