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

    /**
     * Encoder-registry role: the encoder of each class (objectEncoders), of each value class
     * (valueEncoders), and the one used for a class that has neither (fallbackEncoder).
     */
    public Map objectEncoders;
    public Map valueEncoders;
    public Object fallbackEncoder;

    /** The encoder-registry role. */
    public RequestMetadataBuilder(Map objectEncoders, Map valueEncoders, Object fallbackEncoder, int kind) {
        this(kind, false);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /** GL surface role (kind 22, GlSurfaceRenderer's eglSpec): the three id arrays it holds. */
    public int[] firstValues;
    public int[] secondValues;
    public int[] thirdValues;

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
