package unnamed;

/** A cloud request the server refused: code is "auth", "quota" or "server"; a quota refusal may carry the account's status. */
public final class CloudException extends RuntimeException {
    public final String code;
    public final CloudStatus status;

    public CloudException(String code, String message, CloudStatus status) {
        super(message);
        this.code = code;
        this.status = status;
    }

    public CloudException(String code, String message) {
        this(code, message, null);
    }
}
