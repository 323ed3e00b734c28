package unnamed;

/**
 * The security parameters a TLS connection negotiated.
 */
public final class SecurityParameters {
    /** The protocol version the handshake agreed on; null until then. */
    public ProtocolVersionInfo negotiatedVersion;
    /** The client's and the server's hello random (32 bytes each). */
    public byte[] clientRandom;
    public byte[] serverRandom;
    /** The master secret; null until it is computed. */
    public EncodedKey masterSecret;
    /** The handshake hash's TLS code (4 SHA-256, 5 SHA-384, ...); 0 until the suite is chosen. */
    public int hashAlgorithm;
    /** The TLS 1.3 traffic secret the client writes with (and the server reads with). */
    public SecretKey2 downstreamSecret;
    /** The TLS 1.3 traffic secret the server writes with (and the client reads with). */
    public SecretKey2 upstreamSecret;
}
