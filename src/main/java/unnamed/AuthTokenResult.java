package unnamed;

/** An installation auth token with its lifetime (seconds) and when it was issued (epoch seconds). */
public final class AuthTokenResult {
    public final long expiresIn;
    public final long issuedAt;
    public final String token;

    public AuthTokenResult(long expiresIn, long issuedAt, String token) {
        this.expiresIn = expiresIn;
        this.issuedAt = issuedAt;
        this.token = token;
    }
}
