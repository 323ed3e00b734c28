/*
 * Holds the per-task scheduling state: a cancelled flag, an attempt count and a pending
 * ScheduledFuture, all starting cleared. It also keeps the fixed timing, listener and priority.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class TimedTask {
    public boolean cancelled;
    public final VideoRecorder scheduler;
    public int attempts;
    public ScheduledFuture pendingFuture;
    public final int priority;
    public final TaskListener runnable;
    public final SurfaceRequest timing;

    public TimedTask(VideoRecorder scheduler, SurfaceRequest timing, TaskListener listener, boolean isFingerprint, int priority2) {
        this.scheduler = scheduler;
        this.cancelled = false;
        this.attempts = 0;
        this.pendingFuture = null;
        this.timing = timing;
        this.runnable = listener;
        // isFingerprint is written onto the shared scheduler, not onto this task, so the most
        // recently built TimedTask for a scheduler decides that flag.
        scheduler.isFingerprint = isFingerprint;
        this.priority = priority2;
    }
}
