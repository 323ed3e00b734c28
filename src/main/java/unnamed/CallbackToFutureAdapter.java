package unnamed;

/** Makes futures completed through a completer handed to a resolver. */
public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    /**
     * A future whose completer is handed to resolver at once; the completer's tag becomes what
     * the resolver returns. A resolver that throws fails the future.
     */
    public static CompleterFuture getFuture(ProvideSurfaceResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new ResolvableFuture();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
