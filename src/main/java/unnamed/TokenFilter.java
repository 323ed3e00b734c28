package unnamed;

/** Tells a usable auth token from a stale one: stale when it expires within the next hour. */
public class TokenFilter {
    public static final long EXPIRATION_BUFFER_SECS = 3600L;

    /** Whether the event's token is expired or about to be (issuedAt and expiresIn are in seconds). */
    public boolean isStale(TokenEvent event) {
        long nowSecs = System.currentTimeMillis() / 1000L;
        return event.issuedAt + event.expiresIn < nowSecs + EXPIRATION_BUFFER_SECS;
    }
}
