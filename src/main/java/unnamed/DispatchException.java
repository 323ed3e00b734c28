package unnamed;

/**
 * Thrown when a dispatcher fails to take a task; kind is what the dispatcher threw.
 */
public final class DispatchException extends Exception {
    public final Throwable kind;

    public DispatchException(Throwable kind) {
        super(kind);
        this.kind = kind;
    }
}
