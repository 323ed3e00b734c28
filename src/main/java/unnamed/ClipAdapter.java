package unnamed;

import java.util.concurrent.Future;

/**
 * Handle of a running clip export job: the editor keeps it while rendering and cancels it when
 * the user leaves or starts over.
 */
public final class ClipAdapter {
    /** The export's background work; null before it starts. */
    public Future<?> job;
    /** Longest wait for an output sample before the export is aborted. */
    public long timeoutMs = 10_000L;
    /** Where the export's errors go. */
    public ErrorSink sink;

    public boolean isBusy() {
        return job != null && !job.isDone();
    }

    public void cancel() {
        Future<?> running = job;
        if (running != null) {
            running.cancel(true);
        }
    }
}
