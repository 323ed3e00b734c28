package unnamed;

/**
 * One listener registered on a Task; dispatch is called once the task has completed.
 */
public interface TaskListenerEntry {
    void dispatch(Task task);
}
