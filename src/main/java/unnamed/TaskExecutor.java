package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread that logging and aggregation tasks run on, in order.
 */
public final class TaskExecutor implements Executor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable, "task-executor");
        t.setDaemon(true);
        return t;
    });

    private TaskExecutor() {
    }

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
