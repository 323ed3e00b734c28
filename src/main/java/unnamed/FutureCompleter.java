package unnamed;

/**
 * Completes one future: tag is shown in the future's toString, cancellationFuture is done if the
 * future is cancelled before it completes.
 */
public final class FutureCompleter {
    public Object tag;
    public CompleterFuture future;
    public ResolvableFuture cancellationFuture;

    /** Completes the future with value; false when it was done already. */
    public boolean set(Object value) {
        return this.future.delegate.set(value);
    }

    /** Fails the future; false when it was done already. */
    public boolean setException(Throwable error) {
        return this.future.setException(error);
    }
}
