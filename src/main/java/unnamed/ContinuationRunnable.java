package unnamed;

/**
 * Runs a continuation on its executor. Kind 2: the forwarder's lock holds the TaskContinuation
 * and its target the Task that receives the continuation's result, failure or cancel.
 */
public final class ContinuationRunnable implements Runnable {
    public final int kind;
    public final ExecutorCallbackForwarder forwarder;
    public final Task task;

    public ContinuationRunnable(int kind, ExecutorCallbackForwarder forwarder, Task task) {
        this.kind = kind;
        this.forwarder = forwarder;
        this.task = task;
    }

    @Override
    public void run() {
        if (this.kind != 2) {
            throw new UnsupportedOperationException("ContinuationRunnable kind " + this.kind);
        }
        Task target = (Task) this.forwarder.target;
        if (this.task.canceled) {
            target.setCanceled();
            return;
        }
        Object next;
        try {
            next = ((TaskContinuation) this.forwarder.lock).then(this.task);
        } catch (Exception e) {
            target.setException(e);
            return;
        }
        target.setResult(next);
    }
}
