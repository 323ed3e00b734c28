package unnamed;

import java.security.cert.X509Certificate;

/** Finds the trusted certificate that issued and signed a given certificate. */
public interface TrustRootIndex {
    /** The trusted issuer of cert, or null when none is trusted. */
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
