package unnamed;

/** Hands a request's result and error message to its callback on the thread that runs it. */
public final class ResultPost implements Runnable {
    public final ApiCallback callback;
    public final Object result;
    public final String error;
    public final int kind;

    public ResultPost(ApiCallback callback, Object result, String error, int kind) {
        this.callback = callback;
        this.result = result;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.callback.invoke(this.result, this.error);
    }
}
