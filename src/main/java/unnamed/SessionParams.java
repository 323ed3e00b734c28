package unnamed;

/**
 * What a TLS session was established with: protocol version, both certificate chains and the
 * cipher suite.
 */
public final class SessionParams {
    public final int version;
    public final CertificateList serverCertificates;
    public final CertificateList clientCertificates;
    public final CipherSuite cipherSuite;

    public SessionParams(int version, CertificateList serverCertificates, CertificateList clientCertificates, CipherSuite cipherSuite) {
        this.version = version;
        this.serverCertificates = serverCertificates;
        this.clientCertificates = clientCertificates;
        this.cipherSuite = cipherSuite;
    }
}
