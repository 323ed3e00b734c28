package unnamed;

/**
 * A certificate chain a TLS peer presented.
 */
public final class CertificateList {
    /** The chain, the peer's own certificate first. */
    public final PeerCertificate[] entries;

    public CertificateList(PeerCertificate[] entries) {
        this.entries = entries;
    }

    public PeerCertificate getCertificateAt(int index) {
        return entries[index];
    }
}
