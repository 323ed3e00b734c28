package unnamed;

/**
 * Completes one future (b): a is its tag (shown in its toString), c is done if the future is
 * cancelled before it completes.
 */
public final class x10 {
    public Object a;
    public CompleterFuture b;
    public ResolvableFuture c;

    /** Completes the future with value; false when it was done already. */
    public boolean set(Object value) {
        return this.b.delegate.set(value);
    }

    /** Fails the future; false when it was done already. */
    public boolean setException(Throwable error) {
        return this.b.setException(error);
    }
}
