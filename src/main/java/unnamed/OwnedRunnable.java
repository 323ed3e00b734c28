/*
 * Wraps a Task as a Runnable whose run does nothing. It extends AbstractOwnableSynchronizer only
 * so that setOwnerThread can record an owning thread, and toString reports the task.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final Task task;

    public OwnedRunnable(Task task) {
        this.task = task;
    }

    /**
     * Exposes the inherited protected setter through a static helper, so callers can set the owner
     * on any instance.
     */
    public static void setOwnerThread(OwnedRunnable runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override // java.lang.Runnable
    public final void run() {
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.task.toString();
    }
}
