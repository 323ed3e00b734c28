package unnamed;

/** Rendering the queued video frames failed. */
public final class RenderException extends Exception {
    public RenderException(String message, Throwable cause) {
        super(message, cause);
    }
}
