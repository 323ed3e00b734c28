package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The tasks running now; a task takes itself out when it ends. */
public final class TaskRegistry {
    public final Set<RegisteredTask> activeTasks = ConcurrentHashMap.newKeySet();
}
