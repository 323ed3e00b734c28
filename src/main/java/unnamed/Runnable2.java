package unnamed;

/**
 * A piece of work run later by a task.
 */
public interface Runnable2 {
    void execute();
}
