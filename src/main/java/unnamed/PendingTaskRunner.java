package unnamed;

/** Runs a pending task (on whatever executor it is handed to). */
public final class PendingTaskRunner implements Runnable {
    public final int kind;
    public final PendingTask task;

    public PendingTaskRunner(int kind, PendingTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
