package unnamed;

/**
 * Work chained after a Task: then receives the completed task and returns the next result.
 */
public interface TaskContinuation {
    Object then(Task task) throws Exception;
}
