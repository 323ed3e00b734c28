package unnamed;

/** Why an export stopped, as its listener is told. */
public final class ExportError extends Exception {
    public ExportError(String message, Throwable cause) {
        super(message, cause);
    }
}
