package unnamed;

/** A task posted on a handler, kept so it can be taken off the handler again (TaskRunnable2 kind 12). */
public final class CachedValue {
    /** The ScheduledTask posted. */
    public final Object task;
    /** The android.os.Handler it was posted on. */
    public final Object handler;

    public CachedValue(Object task, Object handler) {
        this.task = task;
        this.handler = handler;
    }
}
