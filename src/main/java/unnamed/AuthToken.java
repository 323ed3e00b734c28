/*
 * Holds an auth token for this installation with its lifetime in seconds and a response code,
 * compared by value.
 */
package unnamed;

import java.util.Objects;

/** An auth token issued for this installation, with its lifetime in seconds. */
public final class AuthToken {
    public final String token;
    public final long expiresInSecs;
    public final int responseCode;

    public AuthToken(String token, long expiresInSecs, int responseCode) {
        this.token = token;
        this.expiresInSecs = expiresInSecs;
        this.responseCode = responseCode;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AuthToken)) {
            return false;
        }
        AuthToken that = (AuthToken) other;
        // Objects.equals lets two null tokens compare equal; all three fields must match.
        return Objects.equals(token, that.token) && expiresInSecs == that.expiresInSecs
                && responseCode == that.responseCode;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal tokens hash alike.
        return Objects.hash(token, expiresInSecs, responseCode);
    }
}
