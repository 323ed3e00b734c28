package unnamed;

/**
 * Hands a value to a callback when run; posted to the main thread by the API clients, so
 * callbacks see their results there. kind only tells which call posted it.
 */
public final class ResultDeliveryTask implements Runnable {
    public final ResultCallback9 callback;
    public final Object value;
    public final int kind;

    public ResultDeliveryTask(ResultCallback9 callback, Object value, int kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.callback.invoke(this.value);
    }
}
