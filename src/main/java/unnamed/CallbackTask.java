package unnamed;

/**
 * Delivers a background result on the thread that runs it (the main handler). kind 19: a loaded
 * sponsor card and how often to show it, to a two-argument function.
 */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object first;
    public final int second;

    /** Kind 7: the frame-callback scheduler of spring animations (FrameScheduler). */
    public CallbackTask(int kind) {
        this(kind, null, null);
    }

    public CallbackTask(int kind, Object callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.first = value;
        this.second = 0;
    }

    public CallbackTask(Object callback, Object first, int second, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                ((Function2) callback).invoke(first, second);
                return;
            default:
                throw new IllegalStateException("CallbackTask kind " + kind);
        }
    }
}
