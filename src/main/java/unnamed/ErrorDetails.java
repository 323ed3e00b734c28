package unnamed;

/**
 * Cause of a session that could not be opened because the content's protection scheme is not
 * supported.
 */
public final class ErrorDetails extends Exception {

    public ErrorDetails() {
        super("Unsupported protection scheme");
    }
}
