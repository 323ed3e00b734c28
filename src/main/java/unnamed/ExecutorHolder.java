package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared executors: one background thread for one-off checks, and the main thread. */
public final class ExecutorHolder {
    /** Background work that blocks (network checks), one task at a time. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Runs each task on the main thread. */
    public static final Executor MAIN_THREAD = ResultExecutors.main;

    private ExecutorHolder() {
    }

    /** The main-thread executor. */
    public static Executor get() {
        return MAIN_THREAD;
    }
}
