package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

/**
 * Connection state for one bound service component, with the tasks queued for it.
 */
public final class ServiceConnectionRecord {
    public final ComponentName componentName;
    public BinderInterface connection;
    public boolean bound = false;
    /**
     * Neither the deque nor the flags are synchronized, so the record must be used from one thread
     * or under a lock.
     */
    public final ArrayDeque pending = new ArrayDeque();
    public int retryCount = 0;

    public ServiceConnectionRecord(ComponentName componentName) {
        this.componentName = componentName;
    }
}
