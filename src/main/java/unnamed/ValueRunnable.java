package unnamed;

/** Hands one value to a callback on the thread that runs it (kind 6: a comment's replies). */
public final class ValueRunnable implements Runnable {
    public final ResultFunction callback;
    public final Object value;
    public final int kind;

    public ValueRunnable(ResultFunction callback, Object value, int kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.callback.invoke(this.value);
    }
}
