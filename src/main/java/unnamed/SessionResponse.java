package unnamed;

/** The answer to an account request: the server's message, its error, whether it went through and whether the account is active. */
public final class SessionResponse {
    public final String message;
    public final String error;
    public final boolean ok;
    public final boolean active;

    public SessionResponse(String message, String error, boolean ok, boolean active) {
        this.message = message;
        this.error = error;
        this.ok = ok;
        this.active = active;
    }
}
