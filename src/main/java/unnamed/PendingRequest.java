package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * A request that completes once. Delayed tasks check {@link #completedUpdater} (1 when complete)
 * before they queue themselves; its result, once there, is held in {@link #result}.
 */
public class PendingRequest {
    public static final AtomicIntegerFieldUpdater<PendingRequest> completedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(PendingRequest.class, "completed");

    /** 1 once the request has completed. */
    public volatile int completed;
    /** The result once it is there. */
    public SynchronousResult result;
    /** Completed with the request's outcome. */
    public final CompletionSource deferred = new CompletionSource();
}
