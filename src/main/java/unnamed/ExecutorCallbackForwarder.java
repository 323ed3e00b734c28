/*
 * Forwards task completion through an Executor to a listener kind fixed by the constructor used.
 * dispatch branches on kind: 0 runs only for a canceled task, 1 for every completion, 2 for an
 * unsuccessful task that was not canceled, 3 for a successful task, and 4 runs a
 * ContinuationRunnable with the task whatever its outcome. On the kind-4 instance, target is a
 * Task, and onFailure, accept2 and dismiss set its exception, result or cancellation.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallbackForwarder implements TaskListenerEntry, TaskSuccessListener, SupplierCallback, Dismissable {
    /**
     * 0 to 4, set by the constructor; selects the branch in dispatch.
     */
    public final int kind;
    public final Executor executor;
    public final Object target;
    /**
     * A private monitor for kinds 0 to 3; for kind 4 it holds the TaskContinuation instead.
     */
    public final Object lock;
    public ExecutorCallbackForwarder(Executor executor, Dismissable target) {
        super();
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    public ExecutorCallbackForwarder(Executor executor, TaskCompleteListener target) {
        super();
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    public ExecutorCallbackForwarder(Executor executor, SupplierCallback target) {
        super();
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    public ExecutorCallbackForwarder(Executor executor, TaskSuccessListener target) {
        super();
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.target = target;
    }

    public ExecutorCallbackForwarder(Executor executor, TaskContinuation continuation, Task target) {
        super();
        this.kind = 4;
        this.executor = executor;
        this.lock = continuation;
        this.target = target;
    }

    /**
     * dismiss, onFailure and accept2 cast target to Task, so they work only on the kind-4
     * instance; other kinds throw ClassCastException.
     */
    @Override
    public void dismiss() {
        ((Task)this.target).setCanceled();
    }

    @Override
    public final void dispatch(Task task) {
        switch(this.kind) {
            case 0: {
                if(task.canceled) {
                    synchronized(this.lock) {
                    }

                    this.executor.execute(new SwitchRunnable(14, this));
                }

                return;
            }
            case 1: {
                synchronized(this.lock) {
                }

                this.executor.execute(new CleanupCallback(this, task, false, 15));
                return;
            }
            case 2: {
                // A canceled task also returns early here, so only failures reach the executor.
                if(!task.isSuccessful()) {
                    if(task.canceled) {
                        return;
                    }

                    synchronized(this.lock) {
                    }

                    this.executor.execute(new DelayedCallback2(this, task, false, 19));
                }

                return;
            }
            case 3: {
                if(task.isSuccessful()) {
                    synchronized(this.lock) {
                    }

                    this.executor.execute(new DelayedCallback2(this, task, false, 26));
                }

                return;
            }
            default: {
                // Kind 4 runs whether the task succeeded, failed or was canceled.
                ContinuationRunnable runnable = new ContinuationRunnable(2, this, task);
                this.executor.execute(runnable);
            }
        }
    }

    @Override
    public void onFailure(Exception error) {
        ((Task)this.target).setException(error);
    }

    @Override
    public void accept2(Object result) {
        ((Task)this.target).setResult(result);
    }
}
