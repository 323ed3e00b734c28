package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Multi-role, picked by kind. Observable-value role: holder (a ValueHolder) keeps the snapshot
 * observers are given. Observable role: source is the LiveData whose current value a future is
 * completed with. Work-scheduler role: the upload attempts scheduled per transport
 * context.
 */
public final class RequestMetadataBuilder {
    public final int kind;
    public final boolean flag;
    /** Observable-value role: the ValueHolder whose snapshot observers get. */
    public Object holder;
    /** Observable role: the LiveData read. */
    public Object source;
    /** Work-scheduler role: the next attempt number scheduled for each transport context. */
    public final Map<EventBuilder, Integer> scheduled = new HashMap<>();

    /** The observable-value role. */
    public RequestMetadataBuilder(ValueHolder holder) {
        this(0, false);
        this.holder = holder;
    }

    public RequestMetadataBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Schedules upload attempt attemptNumber for context; an attempt already scheduled for it is
     * kept unless force is set.
     */
    public synchronized void schedule(EventBuilder context, int attemptNumber, boolean force) {
        if (!force && scheduled.containsKey(context)) {
            return;
        }
        scheduled.put(context, attemptNumber);
    }
}
