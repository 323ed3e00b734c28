package unnamed;

/**
 * An editor project could not be exported.
 */
public final class ProjectExportException extends Exception {
    public ProjectExportException(String message, Throwable cause) {
        super(message, cause);
    }
}
