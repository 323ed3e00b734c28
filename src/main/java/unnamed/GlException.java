package unnamed;

/**
 * An OpenGL call reported an error.
 */
public final class GlException extends Exception {
    public GlException(String message) {
        super(message);
    }
}
