package unnamed;

/**
 * One TLS connection's context: the parameters it was set up with.
 */
public class ConnectionInfo {
    public TlsParameters parameters;

    public TlsParameters getParameters() {
        return parameters;
    }
}
