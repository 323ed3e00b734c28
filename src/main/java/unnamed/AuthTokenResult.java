package unnamed;

/**
 * A value holder. equals and hashCode dereference token, so token must not be null.
 */
public final class AuthTokenResult {
    public final String token;
    public final long tokenCreationTimestamp;
    public final long tokenExpirationTimestamp;

    /**
     * The constructor takes expiration, then creation, then token, which is not the field order.
     * Callers must pass the timestamps in this order.
     */
    public AuthTokenResult(long tokenExpirationTimestamp, long tokenCreationTimestamp, String token) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthTokenResult)) {
            return false;
        }
        AuthTokenResult other = (AuthTokenResult) o;
        return this.token.equals(other.token) && this.tokenExpirationTimestamp == other.tokenExpirationTimestamp && this.tokenCreationTimestamp == other.tokenCreationTimestamp;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and the running value is multiplied by 1000003. Each long is
        // folded to an int by XORing its high and low 32 bits.
        int iHashCode = (this.token.hashCode() ^ 1000003) * 1000003;
        long j = this.tokenExpirationTimestamp;
        int iHashCode2 = (iHashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        long j2 = this.tokenCreationTimestamp;
        return (int) (j2 ^ (j2 >>> 32)) ^ iHashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        return StringHelpers.appendIntAndString(sb, this.tokenCreationTimestamp, "}");
    }
}
