package unnamed;

/**
 * The cache of TLS sessions that session entries belong to.
 */
public final class SessionCache {
}
