package unnamed;

/**
 * One TLS connection's context: the parameters it was set up with.
 */
public class ConnectionInfo {
    public TlsParameters parameters;
    /** The security parameters the connection's handshake agreed on. */
    public SecurityParameters securityParameters;
    /** The version the client offered in its hello. */
    public ProtocolVersionInfo clientVersion;
    /** The crypto (JCA engines, entropy) the connection works with. */
    public BottomNavBinding crypto;
    /** Whether this end of the connection is the client. */
    public boolean client;

    public boolean isClient() {
        return client;
    }

    public SecurityParameters rawBuffer() {
        return securityParameters;
    }

    public TlsParameters getParameters() {
        return parameters;
    }
}
