package unnamed;

/**
 * A value kept on one handler thread: updates are queued as tasks that apply a {@link Message3}
 * to value and post the new value through dispatcher; lastValue is the last value set directly.
 */
public final class FileStore2 {
    /** The handler (a LooperHandler) whose thread owns the store. */
    public Object eventHandler;
    /** Posts change callbacks (a MessageFactory). */
    public Object dispatcher;
    public Object value;
    public Object lastValue;
    /** How many updates were queued. */
    public int counter;

    /** Runs a queued update; callers are on the store's thread. */
    public void enqueue(Runnable update) {
        update.run();
    }

    public void setValue(int value) {
        this.lastValue = value;
    }
}
