package unnamed;

import java.util.ArrayDeque;

/**
 * Keeps up to capacity returned objects for reuse. borrow hands out a kept object after reset, or
 * a new one from allocate; recycle checks an object with verify and keeps it if there is room.
 */
public abstract class PoolBase {
    public final int capacity;
    private final ArrayDeque<Object> instances = new ArrayDeque<>();

    protected PoolBase(int capacity) {
        this.capacity = capacity;
    }

    /** Makes a new object when none is kept. */
    public abstract Object allocate();

    /** Readies a kept object for its next user. */
    public Object reset(Object obj) {
        return obj;
    }

    /** Throws when obj does not belong in this pool. */
    public void verify(Object obj) {
    }

    public final Object borrow() {
        Object kept;
        synchronized (instances) {
            kept = instances.poll();
        }
        return kept != null ? reset(kept) : allocate();
    }

    public final void recycle(Object obj) {
        verify(obj);
        synchronized (instances) {
            if (instances.size() < capacity) {
                instances.push(obj);
            }
        }
    }
}
