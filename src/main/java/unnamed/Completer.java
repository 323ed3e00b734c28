package unnamed;

/**
 * Takes a failure that nothing else handled; handleFailure answers whether it was taken.
 */
public abstract class Completer {
    public abstract boolean handleFailure(Throwable th);
}
