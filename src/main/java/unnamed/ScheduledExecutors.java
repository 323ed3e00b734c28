package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One shared scheduler thread for delayed work such as timeouts; the work it runs should hand
 * anything longer to its own executor.
 */
public final class ScheduledExecutors {
    private static final ScheduledExecutorService INSTANCE = Executors.newSingleThreadScheduledExecutor();

    private ScheduledExecutors() {
    }

    public static ScheduledExecutorService instance() {
        return INSTANCE;
    }
}
