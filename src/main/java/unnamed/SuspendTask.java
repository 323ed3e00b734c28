package unnamed;

/** A suspended task and the handle of what it holds while suspended. */
public final class SuspendTask {
    public final Object handle;

    public SuspendTask(Object handle) {
        this.handle = handle;
    }
}
