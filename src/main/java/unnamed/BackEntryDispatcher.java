package unnamed;

import java.util.ArrayList;

/**
 * Hands back events to the entries registered with it; the newest active entry gets them.
 */
public final class BackEntryDispatcher {
    /** Every registered entry, oldest first. */
    public final ArrayList queue = new ArrayList();
    /** The registered entries that are active, oldest first; rebuilt by refresh. */
    public final ArrayList active = new ArrayList();
    /** The entry handling the back gesture in progress, or null. */
    public QueueEntry current;
    /** -1 while a back gesture is in progress, 0 when none is. */
    public int state;
    /** The latest event of the gesture in progress, or null. */
    public Object pending;
    /** Whether any entry is active, so that the dispatcher takes back events; set by refresh. */
    public boolean enabled;

    /** Recomputes which registered entries are active after an entry changed or left. */
    public void refresh() {
        active.clear();
        for (Object entry : queue) {
            if (((QueueEntry) entry).active) {
                active.add(entry);
            }
        }
        enabled = !active.isEmpty();
    }
}
