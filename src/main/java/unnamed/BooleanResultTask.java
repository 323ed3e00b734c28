package unnamed;

/**
 * Hands a request's yes/no outcome to its callback on the thread that runs it (posted to the
 * main thread). The kind tells the requests apart (2, 3: posts; 5: unmute; 6: mute); all deliver
 * the same way.
 */
public final class BooleanResultTask implements Runnable {
    public final ResultCallback9 callback;
    public final boolean ok;
    public final int kind;

    public BooleanResultTask(ResultCallback9 callback, boolean ok, int kind) {
        this.callback = callback;
        this.ok = ok;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.invoke(Boolean.valueOf(ok));
    }
}
