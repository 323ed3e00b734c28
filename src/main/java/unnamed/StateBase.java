package unnamed;

/** Base of the placeholder states a result is later set on: a future completed from outside. */
public abstract class StateBase extends BaseFuture {
}
