package unnamed;

/**
 * A stored state of this app's installation registration: its id, its status and the auth
 * token with its lifetime.
 */
public final class TokenEvent {
    public final String token;
    public final int status;
    public final String installationId;
    public final String refreshToken;
    public final long expiresIn;
    public final long issuedAt;
    public final String error;

    public TokenEvent(String token, int status, String installationId, String refreshToken,
            long expiresIn, long issuedAt, String error) {
        this.token = token;
        this.status = status;
        this.installationId = installationId;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.issuedAt = issuedAt;
        this.error = error;
    }
}
