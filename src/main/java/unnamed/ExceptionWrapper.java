package unnamed;

/** An unchecked wrapper that keeps the original failure as its cause and where it came from. */
public class ExceptionWrapper extends RuntimeException {
    public final ErrorOrigin origin;

    public ExceptionWrapper(Throwable cause, ErrorOrigin origin) {
        super(cause);
        this.origin = origin;
    }
}
