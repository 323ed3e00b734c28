package unnamed;

import java.security.cert.X509Certificate;

/** One certificate of a TLS peer's chain. */
public final class PeerCertificate {
    public final BottomNavBinding crypto;
    public final X509Certificate certificate;

    public PeerCertificate(BottomNavBinding crypto, X509Certificate certificate) {
        this.crypto = crypto;
        this.certificate = certificate;
    }

    /** An encryptor with this certificate's RSA key; another kind of key is a certificate_unknown (46). */
    public RsaEncryptor createEncryptor() throws ErrorCodeException3 {
        if (!"RSA".equals(certificate.getPublicKey().getAlgorithm())) {
            throw new ErrorCodeException3((short) 46, null, null);
        }
        return new RsaEncryptor(crypto, certificate.getPublicKey());
    }
}
