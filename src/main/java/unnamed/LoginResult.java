package unnamed;

/** The answer to a TV handle login (password, SMS code or device token). */
public final class LoginResult {
    /** No answer or an unreadable one. */
    public static final LoginResult EMPTY = new LoginResult(null, null, false);

    /** Where to go once logged in, or null. */
    public final String next;
    /** The server's reason when it failed, or null. */
    public final String error;
    public final boolean success;
    /** A device-token login whose token is no longer valid. */
    public final boolean tokenExpired;

    public LoginResult(String next, String error, boolean success) {
        this(next, error, success, false);
    }

    public LoginResult(String next, String error, boolean success, boolean tokenExpired) {
        this.next = next;
        this.error = error;
        this.success = success;
        this.tokenExpired = tokenExpired;
    }
}
