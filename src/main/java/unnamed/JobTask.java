package unnamed;

/**
 * A job for the measurement service, run through its job queue. Kind 0 sends a reset, kind 1
 * tells the service the app went to the background.
 */
public final class JobTask implements Runnable {
    public final JobQueue queue;
    public final Object client;
    public final int kind;

    public JobTask(JobQueue queue, Object client, int kind) {
        this.queue = queue;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        queue.sent.add(kind == 0 ? "reset" : "background");
    }
}
