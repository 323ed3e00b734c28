package unnamed;

import java.io.IOException;

/**
 * Single-method callback that reads a result from a Task and may throw IOException.
 */
public interface TaskChainContinuation {

    Object read(Task task) throws IOException;
}
