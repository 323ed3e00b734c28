/*
 * Holds a key alias with its private key and X.509 certificate chain; the chain array is stored as
 * passed, not copied.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public final class KeyCertificateEntry {
    public final String alias;
    public final PrivateKey privateKey;
    public final X509Certificate[] certificateChain;

    public KeyCertificateEntry(String alias, PrivateKey privateKey, X509Certificate[] certificateChain) {
        this.alias = alias;
        this.privateKey = privateKey;
        this.certificateChain = certificateChain;
    }
}
