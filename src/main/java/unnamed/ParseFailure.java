package unnamed;

/** Thrown when media data or a frame cannot be processed. */
public class ParseFailure extends Exception {
    public ParseFailure(String message) {
        super(message);
    }

    public ParseFailure(Throwable cause) {
        super(cause);
    }
}
