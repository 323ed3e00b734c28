package unnamed;

/** Sends a finished future's value (null when it failed) as a browse request's answer. */
public final class ResultForwarder implements Runnable {
    public final PlaceholderState future;
    public final MediaRequest request;
    public final int kind;

    public ResultForwarder(PlaceholderState future, MediaRequest request, int kind) {
        this.future = future;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        request.complete(MediaSessionImpl.getDoneOrNull(future));
    }
}
