package unnamed;

/**
 * A named task for a task queue: call runs it once and returns the nanoseconds until it should run
 * again, or -1 when it is done. A cancelable task may be dropped before it runs.
 */
public abstract class AbstractTask {
    public final String name;
    public final boolean cancelable;

    public AbstractTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long call();

    @Override
    public String toString() {
        return name;
    }
}
