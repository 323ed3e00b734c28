package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The completing side of a {@link ResultFuture}: set, fail or cancel it once. {@link #tag} names
 * the work for debugging; {@link #handler} is what handles a failure nobody else takes.
 */
public final class DeferredHolder {
    public Object tag;
    /** The future handed out (a ResultFuture). */
    public Object future;
    public Object handler;
    private final List<Object[]> cancelListeners = new ArrayList<>();
    private boolean cancelled;

    private ResultFuture target() {
        return (ResultFuture) future;
    }

    public boolean set(Object value) {
        return target().set(value);
    }

    /** Same as {@link #set}. */
    public boolean complete(Object value) {
        return set(value);
    }

    /** Same as {@link #set}. */
    public boolean resolve(Object value) {
        return set(value);
    }

    public boolean setException(Throwable error) {
        return target().setException(error);
    }

    /** Same as {@link #setException}. */
    public boolean fail(Throwable error) {
        return setException(error);
    }

    public boolean setCancelled() {
        return target().cancel(false);
    }

    /** Same as {@link #setCancelled}. */
    public boolean cancel() {
        return setCancelled();
    }

    /** Runs {@code listener} on {@code executor} if the future gets cancelled. */
    public void addCancellationListener(Runnable listener, Executor executor) {
        boolean runNow;
        synchronized (cancelListeners) {
            runNow = cancelled;
            if (!runNow) {
                cancelListeners.add(new Object[]{listener, executor});
            }
        }
        if (runNow) {
            executor.execute(listener);
        }
    }

    /** Same as {@link #addCancellationListener}. */
    public void addCancelListener(Runnable listener, Executor executor) {
        addCancellationListener(listener, executor);
    }

    /** Called by the future once it is cancelled. */
    void onCancelled() {
        List<Object[]> toRun;
        synchronized (cancelListeners) {
            cancelled = true;
            toRun = new ArrayList<>(cancelListeners);
            cancelListeners.clear();
        }
        for (Object[] entry : toRun) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
    }
}
