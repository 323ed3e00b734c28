package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds what a pending task reports into until it completes; once it completes
 * (MultiplexListener kind 18) the holder is cleared so nothing more is reported.
 */
public final class TaskListenerLatch {
    public final AtomicReference metrics = new AtomicReference();
}
