package unnamed;

/**
 * A TLS cipher suite a session uses.
 */
public final class CipherSuite {
}
