package unnamed;

/** A handler run when a job finishes; it hears the failure, or null on success. */
public abstract class ErrorHandler {

    /** Whether the handler still waits for its job. */
    public abstract boolean isActive();

    public abstract void handleError(Throwable error);
}
