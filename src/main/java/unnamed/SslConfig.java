package unnamed;

/**
 * TLS settings of one {@link KeyChooser} socket: the cipher suites, the protocol versions and the
 * ALPN protocol names offered.
 */
public final class SslConfig {
    public String[] cipherSuites;
    public String[] protocols;
    public String[] applicationProtocols = new String[0];

    public SslConfig(String[] cipherSuites, String[] protocols) {
        this.cipherSuites = cipherSuites == null ? null : cipherSuites.clone();
        this.protocols = protocols == null ? null : protocols.clone();
    }

    /** Sets the ALPN protocol names, in order of preference; a copy is kept. */
    public void setApplicationProtocols(String[] protocols) {
        this.applicationProtocols = protocols.clone();
    }
}
