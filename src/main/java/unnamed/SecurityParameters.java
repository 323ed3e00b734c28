package unnamed;

/**
 * The security parameters a TLS connection negotiated.
 */
public final class SecurityParameters {
}
