package unnamed;

/** A failure reported by a media component, with its message and cause. */
public class ErrorEvent extends Exception {
    public ErrorEvent(String message, Throwable cause) {
        super(message, cause);
    }
}
