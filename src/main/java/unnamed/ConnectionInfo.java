package unnamed;

/**
 * One TLS connection's context: the parameters it was set up with.
 */
public class ConnectionInfo {
    public TlsParameters parameters;
    /** The security parameters the connection's handshake agreed on. */
    public SecurityParameters securityParameters;

    public SecurityParameters rawBuffer() {
        return securityParameters;
    }

    public TlsParameters getParameters() {
        return parameters;
    }
}
