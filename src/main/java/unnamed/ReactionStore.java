package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The shares the user sent from the app, counted per item ("post" and its id) while the process
 * lives, so a screen opened again shows the count it left.
 */
public final class ReactionStore {
    public static final ReactionStore INSTANCE = new ReactionStore();

    private final Map<String, Integer> counts = new HashMap<>();

    private ReactionStore() {
    }

    /** The shares counted for the item, 0 when none. */
    public synchronized int get(int id, String type) {
        Integer n = counts.get(type + ":" + id);
        return n != null ? n : 0;
    }

    /** Counts one more share of the item on top of current (the screen's own count); returns the new count. */
    public synchronized int update(int id, String type, int current) {
        int next = Math.max(current, get(id, type)) + 1;
        counts.put(type + ":" + id, next);
        return next;
    }
}
