package unnamed;

/**
 * Runs a task and reports any Exception to the future in holder.Y; mode 0 also rethrows, 1
 * swallows, anything else also reports success.
 */
public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final Runnable task;
    public final b63 holder;
    public CallbackRunnable(Runnable task, b63 holder, int mode) {
        this.mode = mode;
        this.task = task;
        this.holder = holder;
    }
    @Override
    public final void run() {
        int currentMode = this.mode;
        b63 currentHolder = this.holder;
        Runnable currentTask = this.task;
        l3 future;
        switch (currentMode) {
            case 0: {
                // Reports the failure and rethrows it
                try {
                    currentTask.run();
                } catch (Exception e) {
                    future = (l81) currentHolder.Y;
                    future.k(e);
                    throw e;
                }
                return;
            }
            case 1: {
                // Reports the failure without rethrowing it
                try {
                    currentTask.run();
                } catch (Exception e) {
                    future = (l81) currentHolder.Y;
                    future.k(e);
                }
                return;
            }
            default: {
                // Completes the future with the outcome of the task
                l3 completer = (l81) currentHolder.Y;
                try {
                    currentTask.run();
                    // Success completes the future with null, as the task yields no value.
                    completer.j((Object) null);
                } catch (Exception e) {
                    completer.k(e);
                }
            }
        }
    }
}
