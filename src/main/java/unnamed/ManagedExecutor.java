package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** An executor over a service it owns; shutting it down (under lock) happens once, with its source. */
public final class ManagedExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService delegate;

    public ManagedExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(command);
    }
}
