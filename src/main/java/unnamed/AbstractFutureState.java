package unnamed;

/**
 * A future whose state lives in three fields changed only by compare-and-set (see UriResolver and
 * UnsafeUtil): its result, its stack of listeners and its stack of waiting threads.
 */
public abstract class AbstractFutureState {
    public volatile Object value;
    public volatile Node listeners;
    public volatile ThreadNode waiters;
}
