package unnamed;

/** The message template a log message is formatted from. */
public final class FormatContext {
    public final String message;

    public FormatContext(String message) {
        this.message = message;
    }
}
