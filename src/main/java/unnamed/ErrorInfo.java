package unnamed;

/** A failure reported with a numeric code and a message, such as an authentication error. */
public final class ErrorInfo extends Exception {
    public final int errorCode;

    public ErrorInfo(int errorCode, CharSequence message) {
        super(message == null ? null : message.toString());
        this.errorCode = errorCode;
    }
}
